/*
 * Exposes a Store of the shared AppState and AppAction types, built by MainModule.provideAppStore
 * from the Android Store of AndroidAppState and AndroidAppAction that storeProvider yields. Both
 * store types refer to one underlying instance only if storeProvider returns the same store each
 * time, which this class does not enforce.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.sections.AndroidAppAction;
import app.galtezo.axie.infinity.sections.AndroidAppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAppStoreFactory implements Factory<Store<AppState, AppAction>> {
  private final MainModule module;

  private final Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider;

  public MainModule_ProvideAppStoreFactory(MainModule module,
      Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public Store<AppState, AppAction> get() {
    // The Android store is requested from its provider on every get(), so no store reference is
    // kept between calls.
    return provideAppStore(module, storeProvider.get());
  }

  public static MainModule_ProvideAppStoreFactory create(MainModule module,
      Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider) {
    return new MainModule_ProvideAppStoreFactory(module, storeProvider);
  }

  public static Store<AppState, AppAction> provideAppStore(MainModule instance,
      Store<AndroidAppState, AndroidAppAction> store) {
    // A null return from the module becomes a NullPointerException rather than a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStore(store));
  }
}
