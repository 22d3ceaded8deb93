/*
 * Builds ToolsViewStore instances for Dagger. get fetches a tools Store from the held provider and
 * hands it to newInstance, which calls the constructor. create just wraps a provider in a new
 * factory, and the provider is asked on every get call, not once at construction.
 */
package app.galtezo.axie.infinity.sections.tools;

import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsViewStore_Factory implements Factory<ToolsViewStore> {
  private final Provider<Store<ToolsState, ToolsAction>> storeProvider;

  public ToolsViewStore_Factory(Provider<Store<ToolsState, ToolsAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ToolsViewStore get() {
    return newInstance(storeProvider.get());
  }

  public static ToolsViewStore_Factory create(
      Provider<Store<ToolsState, ToolsAction>> storeProvider) {
    return new ToolsViewStore_Factory(storeProvider);
  }

  /**
   * Static so code that already has a Store can create the view store without going through a
   * provider.
   */
  public static ToolsViewStore newInstance(Store<ToolsState, ToolsAction> store) {
    return new ToolsViewStore(store);
  }
}
