/*
 * Builds RootViewStore view models for Dagger around the app store typed on AndroidAppState and
 * AndroidAppAction. get resolves a store from the provider and passes it to newInstance, which
 * calls the constructor.
 */
package app.galtezo.axie.infinity.sections;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootViewStore_Factory implements Factory<RootViewStore> {
  private final Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider;

  public RootViewStore_Factory(Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public RootViewStore get() {
    // The store is looked up on every get. Two RootViewStore objects share one store only if the
    // store binding is scoped.
    return newInstance(storeProvider.get());
  }

  public static RootViewStore_Factory create(
      Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider) {
    return new RootViewStore_Factory(storeProvider);
  }

  /**
   * Static, so code that already holds a store can build the view model without a provider.
   */
  public static RootViewStore newInstance(Store<AndroidAppState, AndroidAppAction> store) {
    return new RootViewStore(store);
  }
}
