/*
 * Produces PaywallViewStore instances. get pulls a Store of paywall state and actions from the
 * held provider and passes it to newInstance, which runs the constructor. create is the static way
 * to wrap a provider.
 */
package app.galtezo.axie.infinity.sections.paywall;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.PaywallAction;
import com.galtezo.mgframework.features.auth.core.PaywallState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallViewStore_Factory implements Factory<PaywallViewStore> {
  private final Provider<Store<PaywallState, PaywallAction>> storeProvider;

  public PaywallViewStore_Factory(Provider<Store<PaywallState, PaywallAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PaywallViewStore get() {
    // A fresh provider lookup happens on each get; reuse of the underlying store is decided by the
    // provider, not here.
    return newInstance(storeProvider.get());
  }

  public static PaywallViewStore_Factory create(
      Provider<Store<PaywallState, PaywallAction>> storeProvider) {
    return new PaywallViewStore_Factory(storeProvider);
  }

  public static PaywallViewStore newInstance(Store<PaywallState, PaywallAction> store) {
    return new PaywallViewStore(store);
  }
}
