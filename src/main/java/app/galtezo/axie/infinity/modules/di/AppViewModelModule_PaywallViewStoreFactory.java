/*
 * Supplies the Store<PaywallState, PaywallAction> from the app-wide Store<AppState, AppAction>
 * through AppViewModelModule.INSTANCE.paywallViewStore. Each get reads the app store from the
 * provider and calls the module afresh, so caching, if any, comes from the module or the binding's
 * scope.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.PaywallAction;
import com.galtezo.mgframework.features.auth.core.PaywallState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_PaywallViewStoreFactory implements Factory<Store<PaywallState, PaywallAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_PaywallViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<PaywallState, PaywallAction> get() {
    return paywallViewStore(storeProvider.get());
  }

  public static AppViewModelModule_PaywallViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_PaywallViewStoreFactory(storeProvider);
  }

  /**
   * Static mapping that needs no factory; checkNotNullFromProvides throws NullPointerException if
   * paywallViewStore returns null.
   */
  public static Store<PaywallState, PaywallAction> paywallViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.paywallViewStore(store));
  }
}
