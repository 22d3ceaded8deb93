/*
 * Builds SettingsViewStore instances for Dagger. get asks the held provider for a settings Store
 * and passes it to newInstance, which calls the constructor directly. create only wraps a provider
 * in a new factory, so the provider is asked again on every get call instead of once when the
 * factory is built.
 */
package app.galtezo.axie.infinity.sections.settings;

import app.galtezo.axie.infinity.common.settings.SettingsAction;
import app.galtezo.axie.infinity.common.settings.SettingsState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewStore_Factory implements Factory<SettingsViewStore> {
  private final Provider<Store<SettingsState, SettingsAction>> storeProvider;

  public SettingsViewStore_Factory(Provider<Store<SettingsState, SettingsAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SettingsViewStore get() {
    return newInstance(storeProvider.get());
  }

  public static SettingsViewStore_Factory create(
      Provider<Store<SettingsState, SettingsAction>> storeProvider) {
    return new SettingsViewStore_Factory(storeProvider);
  }

  /**
   * Static so a caller that already holds a Store can build the view store without a provider.
   */
  public static SettingsViewStore newInstance(Store<SettingsState, SettingsAction> store) {
    return new SettingsViewStore(store);
  }
}
