/*
 * Provides the Store<SubscriptionState, SubscriptionAction> by handing the app-wide
 * Store<AppState, AppAction> to AppViewModelModule.INSTANCE.subscriptionViewStore. Each get pulls
 * the app store from its provider and calls the module once more, so whether callers share a store
 * depends on the module or the scope.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.SubscriptionAction;
import com.galtezo.mgframework.features.auth.core.SubscriptionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_SubscriptionViewStoreFactory implements Factory<Store<SubscriptionState, SubscriptionAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_SubscriptionViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<SubscriptionState, SubscriptionAction> get() {
    return subscriptionViewStore(storeProvider.get());
  }

  public static AppViewModelModule_SubscriptionViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_SubscriptionViewStoreFactory(storeProvider);
  }

  /**
   * Static so it can map a store the caller already holds; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static Store<SubscriptionState, SubscriptionAction> subscriptionViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.subscriptionViewStore(store));
  }
}
