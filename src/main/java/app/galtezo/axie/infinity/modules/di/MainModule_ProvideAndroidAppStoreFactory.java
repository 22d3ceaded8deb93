/*
 * Supplies the Android-level Store of AndroidAppState and AndroidAppAction. It takes an
 * AndroidAppEnvironment from its provider and hands it to MainModule.provideAndroidAppStore.
 * Nothing is memoized here, so every get() asks the module for a store again. Whether one shared
 * store results depends on scoping applied outside this class.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.sections.AndroidAppAction;
import app.galtezo.axie.infinity.sections.AndroidAppEnvironment;
import app.galtezo.axie.infinity.sections.AndroidAppState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAndroidAppStoreFactory implements Factory<Store<AndroidAppState, AndroidAppAction>> {
  private final MainModule module;

  private final Provider<AndroidAppEnvironment> androidAppEnvironmentProvider;

  public MainModule_ProvideAndroidAppStoreFactory(MainModule module,
      Provider<AndroidAppEnvironment> androidAppEnvironmentProvider) {
    this.module = module;
    this.androidAppEnvironmentProvider = androidAppEnvironmentProvider;
  }

  @Override
  public Store<AndroidAppState, AndroidAppAction> get() {
    // The environment provider is resolved on each call, so the store is built from whatever
    // environment the provider yields at that moment.
    return provideAndroidAppStore(module, androidAppEnvironmentProvider.get());
  }

  public static MainModule_ProvideAndroidAppStoreFactory create(MainModule module,
      Provider<AndroidAppEnvironment> androidAppEnvironmentProvider) {
    return new MainModule_ProvideAndroidAppStoreFactory(module, androidAppEnvironmentProvider);
  }

  public static Store<AndroidAppState, AndroidAppAction> provideAndroidAppStore(MainModule instance,
      AndroidAppEnvironment androidAppEnvironment) {
    // A null store from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidAppStore(androidAppEnvironment));
  }
}
