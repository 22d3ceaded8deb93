/*
 * Builds HomeViewStore instances for Dagger: get asks the held provider for a Store and passes it
 * to newInstance. The static create wraps a provider in a new factory, and newInstance builds the
 * view store straight from an existing store.
 */
package app.galtezo.axie.infinity.sections.home;

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction;
import app.galtezo.axie.infinity.common.playerlist.PlayerListState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewStore_Factory implements Factory<HomeViewStore> {
  private final Provider<Store<PlayerListState, PlayerListAction>> storeProvider;

  public HomeViewStore_Factory(Provider<Store<PlayerListState, PlayerListAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public HomeViewStore get() {
    // Each call asks the provider again, so whether two view stores share one Store depends on how
    // that provider is bound.
    return newInstance(storeProvider.get());
  }

  public static HomeViewStore_Factory create(
      Provider<Store<PlayerListState, PlayerListAction>> storeProvider) {
    return new HomeViewStore_Factory(storeProvider);
  }

  public static HomeViewStore newInstance(
      Store<PlayerListState, PlayerListAction> store) {
    return new HomeViewStore(store);
  }
}
