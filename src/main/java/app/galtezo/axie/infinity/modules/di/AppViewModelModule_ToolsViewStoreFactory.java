/*
 * Builds the Store<ToolsState, ToolsAction> from the app-wide Store<AppState, AppAction> through
 * AppViewModelModule.INSTANCE.toolsViewStore. Each get fetches the app store from the provider and
 * calls the module again; nothing is cached in this class.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModelModule_ToolsViewStoreFactory implements Factory<Store<ToolsState, ToolsAction>> {
  private final Provider<Store<AppState, AppAction>> storeProvider;

  public AppViewModelModule_ToolsViewStoreFactory(
      Provider<Store<AppState, AppAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<ToolsState, ToolsAction> get() {
    return toolsViewStore(storeProvider.get());
  }

  public static AppViewModelModule_ToolsViewStoreFactory create(
      Provider<Store<AppState, AppAction>> storeProvider) {
    return new AppViewModelModule_ToolsViewStoreFactory(storeProvider);
  }

  /**
   * Needs no factory instance; checkNotNullFromProvides throws NullPointerException if
   * toolsViewStore returns null.
   */
  public static Store<ToolsState, ToolsAction> toolsViewStore(
      Store<AppState, AppAction> store) {
    return Preconditions.checkNotNullFromProvides(AppViewModelModule.INSTANCE.toolsViewStore(store));
  }
}
