/*
 * Derives the Store<SettingsState, SettingsAction> from the app-wide Store<AppState, AppAction> by
 * calling AppViewModelModule.INSTANCE.settingsViewStore. Every get call fetches the app store
 * again and asks the module again, so this factory holds no store of its own.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.settings.SettingsAction;
import app.galtezo.axie.infinity.common.settings.SettingsState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_SettingsViewStoreFactory implements Factory<Store<SettingsState, SettingsAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_SettingsViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<SettingsState, SettingsAction> get() {
    return settingsViewStore(storeProvider.get());
  }

  public static AppViewModelModule_SettingsViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_SettingsViewStoreFactory(storeProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static Store<SettingsState, SettingsAction> settingsViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.settingsViewStore(store));
  }
}
