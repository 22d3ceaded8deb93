/*
 * Creates the AppRatingsManager by fetching an AppRatingsSettingsManager from its provider and
 * passing it to MainModule.provideAppRatingsManager. A null result is rejected by
 * checkNotNullFromProvides.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.ratings.AppRatingsManager;
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAppRatingsManagerFactory implements Factory<AppRatingsManager> {
  private final MainModule module;

  private final Provider<AppRatingsSettingsManager> appRatingsSettingsManagerProvider;

  /**
   * Stores the module and the provider without calling either. The settings manager is resolved
   * only when get() runs, and again on every later call.
   */
  public MainModule_ProvideAppRatingsManagerFactory(MainModule module,
      Provider<AppRatingsSettingsManager> appRatingsSettingsManagerProvider) {
    this.module = module;
    this.appRatingsSettingsManagerProvider = appRatingsSettingsManagerProvider;
  }

  @Override
  public AppRatingsManager get() {
    return provideAppRatingsManager(module, appRatingsSettingsManagerProvider.get());
  }

  public static MainModule_ProvideAppRatingsManagerFactory create(MainModule module,
      Provider<AppRatingsSettingsManager> appRatingsSettingsManagerProvider) {
    return new MainModule_ProvideAppRatingsManagerFactory(module, appRatingsSettingsManagerProvider);
  }

  public static AppRatingsManager provideAppRatingsManager(MainModule instance,
      AppRatingsSettingsManager appRatingsSettingsManager) {
    // If the module returns null, a NullPointerException is thrown here instead of a null manager
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingsManager(appRatingsSettingsManager));
  }
}
