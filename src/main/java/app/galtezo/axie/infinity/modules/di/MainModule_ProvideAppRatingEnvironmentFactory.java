/*
 * Produces the AppRatingEnvironment by resolving an AnalyticsTracker and an AppRatingsManager and
 * passing them to MainModule.provideAppRatingEnvironment. Resolution happens anew on each get(),
 * and the module's result is null-checked before it is returned.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment;
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAppRatingEnvironmentFactory implements Factory<AppRatingEnvironment> {
  private final MainModule module;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppRatingsManager> appRatingsManagerProvider;

  public MainModule_ProvideAppRatingEnvironmentFactory(MainModule module,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingsManager> appRatingsManagerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.appRatingsManagerProvider = appRatingsManagerProvider;
  }

  @Override
  public AppRatingEnvironment get() {
    // The tracker provider is called before the ratings manager provider, matching the module
    // method's parameter order. If the tracker lookup throws, the manager is never resolved.
    return provideAppRatingEnvironment(module, trackerProvider.get(), appRatingsManagerProvider.get());
  }

  public static MainModule_ProvideAppRatingEnvironmentFactory create(MainModule module,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingsManager> appRatingsManagerProvider) {
    // Mirrors the constructor argument for argument; it exists so wiring code can obtain the
    // factory without naming the constructor.
    return new MainModule_ProvideAppRatingEnvironmentFactory(module, trackerProvider, appRatingsManagerProvider);
  }

  public static AppRatingEnvironment provideAppRatingEnvironment(MainModule instance,
      AnalyticsTracker tracker, AppRatingsManager appRatingsManager) {
    // A null result from the module method triggers a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingEnvironment(tracker, appRatingsManager));
  }
}
