/*
 * Fills three fields of an existing EnergyCounterOverlayV3Service: the overlay settings manager,
 * the analytics tracker and the app-wide Store. injectMembers asks each provider once in that
 * order, settings manager first and store last, and passes each value to a static setter that
 * assigns the field directly. Those fields therefore have to be non-private and in this package.
 * Each setter can also be called alone when a value is already resolved.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnergyCounterOverlayV3Service_MembersInjector implements MembersInjector<EnergyCounterOverlayV3Service> {
  private final Provider<OverlaySettingsManager> settingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Store<AppState, AppAction>> storeProvider;

  public EnergyCounterOverlayV3Service_MembersInjector(
      Provider<OverlaySettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<EnergyCounterOverlayV3Service> create(
      Provider<OverlaySettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new EnergyCounterOverlayV3Service_MembersInjector(settingsManagerProvider, analyticsTrackerProvider, storeProvider);
  }

  @Override
  public void injectMembers(EnergyCounterOverlayV3Service instance) {
    // Every call gets new values from all three providers, so injecting the same instance twice
    // overwrites the fields with whatever the providers return then.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectSettingsManager(EnergyCounterOverlayV3Service instance,
      OverlaySettingsManager settingsManager) {
    // Plain assignment with no null check; the value passed in is stored exactly as given.
    instance.settingsManager = settingsManager;
  }

  public static void injectAnalyticsTracker(EnergyCounterOverlayV3Service instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectStore(EnergyCounterOverlayV3Service instance,
      Store<AppState, AppAction> store) {
    instance.store = store;
  }
}
