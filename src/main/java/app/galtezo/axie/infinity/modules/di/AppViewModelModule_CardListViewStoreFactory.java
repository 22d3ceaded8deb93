/*
 * Derives the card list Store<CardListState, CardListAction> from the app-wide Store<AppState,
 * AppAction> through AppViewModelModule.INSTANCE.cardListViewStore. Each get reads the app store
 * from the provider and calls the module afresh, so this factory caches nothing itself.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_CardListViewStoreFactory implements Factory<Store<CardListState, CardListAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_CardListViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<CardListState, CardListAction> get() {
    return cardListViewStore(storeProvider.get());
  }

  public static AppViewModelModule_CardListViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_CardListViewStoreFactory(storeProvider);
  }

  /**
   * Static entry point that needs no provider; a null result from the module raises
   * NullPointerException through checkNotNullFromProvides instead of being returned.
   */
  public static Store<CardListState, CardListAction> cardListViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.cardListViewStore(store));
  }
}
