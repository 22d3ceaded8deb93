/*
 * Supplies an EnergyCalculatorEnvironment that the module builds from an analytics tracker, an
 * OverlaySettingsManager and an AppRatingEnvironment. Each get() draws one of each from its
 * provider, in that order. It then calls the static provideEnergyCalculatorEnvironment, which
 * forwards them to the module and throws NullPointerException if the module returns null. The
 * class keeps no state besides the module and the three providers. Repeated get() calls therefore
 * build a new environment each time, unless the providers or the module reuse instances.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment;
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment;
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEnergyCalculatorEnvironmentFactory implements Factory<EnergyCalculatorEnvironment> {
  private final MainModule module;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<OverlaySettingsManager> overlaySettingsManagerProvider;

  private final Provider<AppRatingEnvironment> appRatingEnvironmentProvider;

  public MainModule_ProvideEnergyCalculatorEnvironmentFactory(MainModule module,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<OverlaySettingsManager> overlaySettingsManagerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.overlaySettingsManagerProvider = overlaySettingsManagerProvider;
    this.appRatingEnvironmentProvider = appRatingEnvironmentProvider;
  }

  @Override
  public EnergyCalculatorEnvironment get() {
    // A failure in an earlier provider means the later providers are never called. For example, if
    // the tracker provider throws, no overlay settings manager or rating environment is requested.
    return provideEnergyCalculatorEnvironment(module, trackerProvider.get(), overlaySettingsManagerProvider.get(), appRatingEnvironmentProvider.get());
  }

  public static MainModule_ProvideEnergyCalculatorEnvironmentFactory create(MainModule module,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<OverlaySettingsManager> overlaySettingsManagerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider) {
    return new MainModule_ProvideEnergyCalculatorEnvironmentFactory(module, trackerProvider, overlaySettingsManagerProvider, appRatingEnvironmentProvider);
  }

  public static EnergyCalculatorEnvironment provideEnergyCalculatorEnvironment(MainModule module,
      AnalyticsTracker tracker, OverlaySettingsManager overlaySettingsManager,
      AppRatingEnvironment appRatingEnvironment) {
    return Preconditions.checkNotNullFromProvides(module.provideEnergyCalculatorEnvironment(tracker, overlaySettingsManager, appRatingEnvironment));
  }
}
