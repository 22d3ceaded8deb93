/*
 * Fills the two fields of an existing CalculatorOverlayService: the app-wide Store first, then the
 * overlay settings manager. injectMembers asks each provider once and passes the result to a
 * static setter that writes the field directly. Those fields therefore have to stay non-private
 * and in this package.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;

import com.galtezo.mgframework.architecture.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorOverlayService_MembersInjector implements MembersInjector<CalculatorOverlayService> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  private final Provider<OverlaySettingsManager> settingsManagerProvider;

  public CalculatorOverlayService_MembersInjector(
      Provider<Store<AppState, AppAction>> storeProvider,
      Provider<OverlaySettingsManager> settingsManagerProvider) {
    this.storeProvider = storeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<CalculatorOverlayService> create(
      Provider<Store<AppState, AppAction>> storeProvider,
      Provider<OverlaySettingsManager> settingsManagerProvider) {
    return new CalculatorOverlayService_MembersInjector(storeProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(CalculatorOverlayService instance) {
    // The providers are asked again on each call, so repeated injection replaces both fields with
    // fresh provider results.
    injectStore(instance, storeProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectStore(CalculatorOverlayService instance,
      Store<AppState, AppAction> store) {
    // No null check: a null store from the provider or the caller is stored unchanged.
    instance.store = store;
  }

  public static void injectSettingsManager(CalculatorOverlayService instance,
      OverlaySettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
