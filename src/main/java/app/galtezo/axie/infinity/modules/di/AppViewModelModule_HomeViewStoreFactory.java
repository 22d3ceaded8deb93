/*
 * Builds the player list Store<PlayerListState, PlayerListAction> from the app-wide
 * Store<AppState, AppAction> by calling AppViewModelModule.INSTANCE.homeViewStore. Every get call
 * pulls the app store from its provider and calls the module again, so reuse depends on the module
 * or the scope.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction;
import app.galtezo.axie.infinity.common.playerlist.PlayerListState;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_HomeViewStoreFactory implements Factory<Store<PlayerListState, PlayerListAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_HomeViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<PlayerListState, PlayerListAction> get() {
    return homeViewStore(storeProvider.get());
  }

  public static AppViewModelModule_HomeViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_HomeViewStoreFactory(storeProvider);
  }

  /**
   * Usable without a factory; checkNotNullFromProvides throws NullPointerException if
   * homeViewStore returns null.
   */
  public static Store<PlayerListState, PlayerListAction> homeViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.homeViewStore(store));
  }
}
