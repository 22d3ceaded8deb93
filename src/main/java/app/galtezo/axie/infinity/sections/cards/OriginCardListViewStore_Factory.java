/*
 * Produces OriginCardListViewStore view models for Dagger, each wrapping a store typed on
 * OriginCardListState and OriginCardListAction. The factory keeps a provider for that store. get
 * fetches one store and hands it to newInstance, which calls the view model constructor.
 */
package app.galtezo.axie.infinity.sections.cards;

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginCardListViewStore_Factory implements Factory<OriginCardListViewStore> {
  private final Provider<Store<OriginCardListState, OriginCardListAction>> storeProvider;

  public OriginCardListViewStore_Factory(
      Provider<Store<OriginCardListState, OriginCardListAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public OriginCardListViewStore get() {
    // A store is fetched on every get. Whether two OriginCardListViewStore objects end up on the
    // same store depends on how the store binding is scoped.
    return newInstance(storeProvider.get());
  }

  public static OriginCardListViewStore_Factory create(
      Provider<Store<OriginCardListState, OriginCardListAction>> storeProvider) {
    return new OriginCardListViewStore_Factory(storeProvider);
  }

  /**
   * Static, so callers holding a store can build the view model directly, bypassing the provider.
   */
  public static OriginCardListViewStore newInstance(
      Store<OriginCardListState, OriginCardListAction> store) {
    return new OriginCardListViewStore(store);
  }
}
