/*
 * Supplies an EmptyProfileEnvironment that the module assembles from four collaborators: the axie,
 * player and profile repositories and an analytics tracker. get() pulls one of each from its
 * provider, in that order. It then passes them, with the module, to the static
 * provideEmptyProfileEnvironment, which calls the module and rejects a null result. No instance is
 * kept between calls.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.AxieRepository;
import app.galtezo.axie.infinity.common.player.data.PlayerRepository;
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository;
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEmptyProfileEnvironmentFactory implements Factory<EmptyProfileEnvironment> {
  private final MainModule module;

  private final Provider<AxieRepository> axieRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so creating this factory
   * creates no repositories.
   */
  public MainModule_ProvideEmptyProfileEnvironmentFactory(MainModule module,
      Provider<AxieRepository> axieRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.axieRepositoryProvider = axieRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EmptyProfileEnvironment get() {
    // Providers are invoked left to right: axie, player, profile, then tracker. If any one throws,
    // the later providers and the module are not reached.
    return provideEmptyProfileEnvironment(module, axieRepositoryProvider.get(), playerRepositoryProvider.get(), profileRepositoryProvider.get(), trackerProvider.get());
  }

  public static MainModule_ProvideEmptyProfileEnvironmentFactory create(MainModule module,
      Provider<AxieRepository> axieRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new MainModule_ProvideEmptyProfileEnvironmentFactory(module, axieRepositoryProvider, playerRepositoryProvider, profileRepositoryProvider, trackerProvider);
  }

  public static EmptyProfileEnvironment provideEmptyProfileEnvironment(MainModule module,
      AxieRepository axieRepository, PlayerRepository playerRepository,
      ProfileRepository profileRepository, AnalyticsTracker tracker) {
    // The module receives the instances in the same order as the parameters. A null from the
    // module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyProfileEnvironment(axieRepository, playerRepository, profileRepository, tracker));
  }
}
