/*
 * Creates LeaderboardViewStore objects for dependency injection. The instance method get fetches a
 * Store of leaderboard state and actions from storeProvider, then calls newInstance. The static
 * create only stores the provider in a new factory. newInstance builds the view store directly
 * when a store is already at hand.
 */
package app.galtezo.axie.infinity.sections.leaderboard;

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardViewStore_Factory implements Factory<LeaderboardViewStore> {
  private final Provider<Store<LeaderboardState, LeaderboardAction>> storeProvider;

  public LeaderboardViewStore_Factory(
      Provider<Store<LeaderboardState, LeaderboardAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LeaderboardViewStore get() {
    // The store is resolved lazily here, at get time rather than when the factory is made; each
    // call requests it anew.
    return newInstance(storeProvider.get());
  }

  public static LeaderboardViewStore_Factory create(
      Provider<Store<LeaderboardState, LeaderboardAction>> storeProvider) {
    return new LeaderboardViewStore_Factory(storeProvider);
  }

  public static LeaderboardViewStore newInstance(
      Store<LeaderboardState, LeaderboardAction> store) {
    return new LeaderboardViewStore(store);
  }
}
