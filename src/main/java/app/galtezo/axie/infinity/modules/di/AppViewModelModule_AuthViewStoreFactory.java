/*
 * Supplies the auth Store<AuthState, AuthAction> by passing the app-wide Store<AppState,
 * AppAction> to AppViewModelModule.INSTANCE.authViewStore. Each get call fetches the app store
 * from its provider and asks the module again, so any caching belongs to the module or the
 * binding's scope.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.AuthAction;
import com.galtezo.mgframework.features.auth.core.AuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_AuthViewStoreFactory implements Factory<Store<AuthState, AuthAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_AuthViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<AuthState, AuthAction> get() {
    return authViewStore(storeProvider.get());
  }

  public static AppViewModelModule_AuthViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_AuthViewStoreFactory(storeProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides throws NullPointerException
   * if the module returns null, because this binding is not nullable.
   */
  public static Store<AuthState, AuthAction> authViewStore(Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.authViewStore(store));
  }
}
