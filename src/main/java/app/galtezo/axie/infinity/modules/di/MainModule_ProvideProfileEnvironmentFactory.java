/*
 * Assembles a ProfileEnvironment from five inputs: the profile repository, an
 * EmptyProfileEnvironment, a FilledProfileEnvironment, the miscellaneous settings manager and the
 * analytics tracker. get() resolves each provider and forwards the values to
 * MainModule.provideProfileEnvironment. The result is checked for null before it is returned. Both
 * environment variants are resolved on every call, whatever the module does with them, so each
 * call pays for obtaining both. The providers stay unresolved until get() runs, because creation
 * only stores them.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.profile.data.ProfileRepository;
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment;
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideProfileEnvironmentFactory implements Factory<ProfileEnvironment> {
  private final MainModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies the EmptyProfileEnvironment that is passed to the module as its
   * noSelectedProfileObserver argument.
   */
  private final Provider<EmptyProfileEnvironment> noSelectedProfileObserverProvider;

  /**
   * Supplies the FilledProfileEnvironment that is passed to the module as its
   * selectedProfileObserver argument.
   */
  private final Provider<FilledProfileEnvironment> selectedProfileObserverProvider;

  private final Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainModule_ProvideProfileEnvironmentFactory(MainModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmptyProfileEnvironment> noSelectedProfileObserverProvider,
      Provider<FilledProfileEnvironment> selectedProfileObserverProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.noSelectedProfileObserverProvider = noSelectedProfileObserverProvider;
    this.selectedProfileObserverProvider = selectedProfileObserverProvider;
    this.miscellaneousSettingsManagerProvider = miscellaneousSettingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProfileEnvironment get() {
    // Java evaluates these arguments left to right, so the repository is resolved first and the
    // analytics tracker last. If an earlier provider throws, the later ones are never queried and
    // the module is not called.
    return provideProfileEnvironment(module, profileRepositoryProvider.get(), noSelectedProfileObserverProvider.get(), selectedProfileObserverProvider.get(), miscellaneousSettingsManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static MainModule_ProvideProfileEnvironmentFactory create(MainModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmptyProfileEnvironment> noSelectedProfileObserverProvider,
      Provider<FilledProfileEnvironment> selectedProfileObserverProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // This stores the five providers without calling any of them. The parameter order must match
    // the constructor's, which is the same as the module method's argument order.
    return new MainModule_ProvideProfileEnvironmentFactory(module, profileRepositoryProvider, noSelectedProfileObserverProvider, selectedProfileObserverProvider, miscellaneousSettingsManagerProvider, analyticsTrackerProvider);
  }

  public static ProfileEnvironment provideProfileEnvironment(MainModule instance,
      ProfileRepository profileRepository, EmptyProfileEnvironment noSelectedProfileObserver,
      FilledProfileEnvironment selectedProfileObserver,
      MiscellaneousSettingsManager miscellaneousSettingsManager,
      AnalyticsTracker analyticsTracker) {
    // Callers that already hold all five values can use this form directly. A null result from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileEnvironment(profileRepository, noSelectedProfileObserver, selectedProfileObserver, miscellaneousSettingsManager, analyticsTracker));
  }
}
