/*
 * Creates AuthViewStore view models for Dagger from a store typed on AuthState and AuthAction. The
 * factory keeps a provider. Each get asks it for a store and passes that to newInstance, which
 * calls the view model constructor.
 */
package app.galtezo.axie.infinity.sections.auth;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.AuthAction;
import com.galtezo.mgframework.features.auth.core.AuthState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewStore_Factory implements Factory<AuthViewStore> {
  private final Provider<Store<AuthState, AuthAction>> storeProvider;

  public AuthViewStore_Factory(Provider<Store<AuthState, AuthAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthViewStore get() {
    // A store is resolved on every get. Whether successive AuthViewStore objects share one store
    // depends on how the store binding is scoped.
    return newInstance(storeProvider.get());
  }

  public static AuthViewStore_Factory create(
      Provider<Store<AuthState, AuthAction>> storeProvider) {
    return new AuthViewStore_Factory(storeProvider);
  }

  /**
   * Lets callers that already hold an auth store build the view model directly.
   */
  public static AuthViewStore newInstance(Store<AuthState, AuthAction> store) {
    return new AuthViewStore(store);
  }
}
