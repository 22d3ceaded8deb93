/*
 * Supplies the Store<ProfileState, ProfileAction> bound as the linked profile store, built from
 * the app-wide Store<AppState, AppAction> by AppViewModelModule.INSTANCE.linkedProfileViewStore.
 * Each get repeats both steps, so any sharing of the result is decided by the module or the scope.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.profile.domain.ProfileAction;
import app.galtezo.axie.infinity.common.profile.domain.ProfileState;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_LinkedProfileViewStoreFactory implements Factory<Store<ProfileState, ProfileAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_LinkedProfileViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<ProfileState, ProfileAction> get() {
    return linkedProfileViewStore(storeProvider.get());
  }

  public static AppViewModelModule_LinkedProfileViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_LinkedProfileViewStoreFactory(storeProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws NullPointerException if the
   * module gives back null.
   */
  public static Store<ProfileState, ProfileAction> linkedProfileViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.linkedProfileViewStore(store));
  }
}
