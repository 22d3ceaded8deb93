/*
 * Provides the Store<OriginCardListState, OriginCardListAction> by passing the app-wide
 * Store<AppState, AppAction> to AppViewModelModule.INSTANCE.originCardListViewStore. Each get call
 * fetches the app store from its provider and calls the module again; no result is stored here.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_OriginCardListViewStoreFactory implements Factory<Store<OriginCardListState, OriginCardListAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_OriginCardListViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<OriginCardListState, OriginCardListAction> get() {
    return originCardListViewStore(storeProvider.get());
  }

  public static AppViewModelModule_OriginCardListViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_OriginCardListViewStoreFactory(storeProvider);
  }

  /**
   * Can be called directly with an existing app store; checkNotNullFromProvides turns a null
   * module result into a NullPointerException rather than injecting null.
   */
  public static Store<OriginCardListState, OriginCardListAction> originCardListViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.originCardListViewStore(store));
  }
}
