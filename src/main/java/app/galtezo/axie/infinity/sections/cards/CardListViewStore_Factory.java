/*
 * Produces CardListViewStore view models for Dagger, each wrapping a store typed on CardListState
 * and CardListAction. The provider is kept at construction. get resolves a store from it and
 * passes that to newInstance, which calls the view model constructor.
 */
package app.galtezo.axie.infinity.sections.cards;

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardListViewStore_Factory implements Factory<CardListViewStore> {
  private final Provider<Store<CardListState, CardListAction>> storeProvider;

  public CardListViewStore_Factory(
      Provider<Store<CardListState, CardListAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CardListViewStore get() {
    // The store is resolved on each get. Separate CardListViewStore objects share a store only
    // when the store binding is scoped.
    return newInstance(storeProvider.get());
  }

  public static CardListViewStore_Factory create(
      Provider<Store<CardListState, CardListAction>> storeProvider) {
    return new CardListViewStore_Factory(storeProvider);
  }

  /**
   * Static entry point for building the view model from a store the caller already has, without
   * the provider.
   */
  public static CardListViewStore newInstance(Store<CardListState, CardListAction> store) {
    return new CardListViewStore(store);
  }
}
