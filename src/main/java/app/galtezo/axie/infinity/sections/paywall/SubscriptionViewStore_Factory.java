/*
 * Builds SubscriptionViewStore objects from a provider of subscription stores. get resolves a
 * Store from storeProvider and forwards it to newInstance, which constructs the view store. create
 * builds a factory around a provider. newInstance can also be called on its own when a Store
 * already exists.
 */
package app.galtezo.axie.infinity.sections.paywall;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.SubscriptionAction;
import com.galtezo.mgframework.features.auth.core.SubscriptionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewStore_Factory implements Factory<SubscriptionViewStore> {
  private final Provider<Store<SubscriptionState, SubscriptionAction>> storeProvider;

  public SubscriptionViewStore_Factory(
      Provider<Store<SubscriptionState, SubscriptionAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SubscriptionViewStore get() {
    // storeProvider.get() runs on every call, so two view stores get the same Store only if the
    // provider returns it.
    return newInstance(storeProvider.get());
  }

  public static SubscriptionViewStore_Factory create(
      Provider<Store<SubscriptionState, SubscriptionAction>> storeProvider) {
    return new SubscriptionViewStore_Factory(storeProvider);
  }

  public static SubscriptionViewStore newInstance(
      Store<SubscriptionState, SubscriptionAction> store) {
    return new SubscriptionViewStore(store);
  }
}
