/*
 * Builds a PlayerListEnvironment from a ProfileEnvironment, a ProfileRepository and an
 * AnalyticsTracker through MainModule's providePlayerListEnvironment. get() resolves the three
 * providers and passes the results to the module method in the order shown. The static create
 * method wraps providers for the graph. The static provide method takes ready instances. This
 * class caches nothing, so each get() repeats the provider lookups and the module call.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment;
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository;
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerListEnvironmentFactory implements Factory<PlayerListEnvironment> {
  private final MainModule module;

  /**
   * Each of the three dependencies is held as a Provider and resolved only when get() runs.
   */
  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public MainModule_ProvidePlayerListEnvironmentFactory(MainModule module,
      Provider<ProfileEnvironment> profileEnvironmentProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PlayerListEnvironment get() {
    // The providers are called in order: profile environment, profile repository, then tracker.
    // This happens on every invocation, so unscoped bindings produce new objects each time.
    return providePlayerListEnvironment(module, profileEnvironmentProvider.get(), profileRepositoryProvider.get(), trackerProvider.get());
  }

  public static MainModule_ProvidePlayerListEnvironmentFactory create(MainModule module,
      Provider<ProfileEnvironment> profileEnvironmentProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new MainModule_ProvidePlayerListEnvironmentFactory(module, profileEnvironmentProvider, profileRepositoryProvider, trackerProvider);
  }

  /**
   * The repository parameter is named profilerRepository and is passed straight through as the
   * second argument.
   */
  public static PlayerListEnvironment providePlayerListEnvironment(MainModule instance,
      ProfileEnvironment environment, ProfileRepository profilerRepository,
      AnalyticsTracker tracker) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerListEnvironment(environment, profilerRepository, tracker));
  }
}
