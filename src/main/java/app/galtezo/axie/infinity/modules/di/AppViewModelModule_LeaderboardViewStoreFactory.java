/*
 * Provides the Store<LeaderboardState, LeaderboardAction> by handing the app-wide Store<AppState,
 * AppAction> to AppViewModelModule.INSTANCE.leaderboardViewStore. Each get fetches the app store
 * from the provider and asks the module anew; the factory holds only that provider and keeps no
 * result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_LeaderboardViewStoreFactory implements Factory<Store<LeaderboardState, LeaderboardAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_LeaderboardViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<LeaderboardState, LeaderboardAction> get() {
    return leaderboardViewStore(storeProvider.get());
  }

  public static AppViewModelModule_LeaderboardViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_LeaderboardViewStoreFactory(storeProvider);
  }

  /**
   * Static so a caller can map a store it already has; checkNotNullFromProvides throws
   * NullPointerException when the module returns null.
   */
  public static Store<LeaderboardState, LeaderboardAction> leaderboardViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.leaderboardViewStore(store));
  }
}
