/*
 * Fills three fields of a DamageCalculatorOverlayService that already exists: the app-wide Store,
 * the damage calculator settings manager and the analytics tracker. injectMembers asks each
 * provider once, in that order, and passes each value to a static setter that assigns the field
 * directly. Direct assignment requires those fields to be non-private and in this package. The
 * static setters can also be called on their own when a value is already in hand.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DamageCalculatorOverlayService_MembersInjector implements MembersInjector<DamageCalculatorOverlayService> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  private final Provider<DamageCalculatorSettingsManager> settingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DamageCalculatorOverlayService_MembersInjector(
      Provider<Store<AppState, AppAction>> storeProvider,
      Provider<DamageCalculatorSettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.storeProvider = storeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<DamageCalculatorOverlayService> create(
      Provider<Store<AppState, AppAction>> storeProvider,
      Provider<DamageCalculatorSettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DamageCalculatorOverlayService_MembersInjector(storeProvider, settingsManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(DamageCalculatorOverlayService instance) {
    // Every injectMembers call fetches values from the providers again, so injecting the same
    // instance twice overwrites all three fields with whatever the providers return at that time.
    injectStore(instance, storeProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectStore(DamageCalculatorOverlayService instance,
      Store<AppState, AppAction> store) {
    // Plain assignment with no null check, so whatever the caller passes, null included, is stored
    // as is.
    instance.store = store;
  }

  public static void injectSettingsManager(DamageCalculatorOverlayService instance,
      DamageCalculatorSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectAnalyticsTracker(DamageCalculatorOverlayService instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
