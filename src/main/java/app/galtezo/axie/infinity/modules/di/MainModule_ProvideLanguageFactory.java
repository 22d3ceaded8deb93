/*
 * Derives an AppLanguage by passing a MiscellaneousSettingsManager to MainModule.provideLanguage.
 * AppLanguage is an input of both the HttpClient factory and the JsonCardReader factory in this
 * package.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.resources.AppLanguage;
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLanguageFactory implements Factory<AppLanguage> {
  private final MainModule module;

  private final Provider<MiscellaneousSettingsManager> userMiscellaneousSettingsManagerProvider;

  public MainModule_ProvideLanguageFactory(MainModule module,
      Provider<MiscellaneousSettingsManager> userMiscellaneousSettingsManagerProvider) {
    this.module = module;
    this.userMiscellaneousSettingsManagerProvider = userMiscellaneousSettingsManagerProvider;
  }

  @Override
  public AppLanguage get() {
    // The settings manager is fetched and the module called again on each get. This factory itself
    // stores no language, so any caching of the value has to happen in the module or in the
    // provider wiring.
    return provideLanguage(module, userMiscellaneousSettingsManagerProvider.get());
  }

  public static MainModule_ProvideLanguageFactory create(MainModule module,
      Provider<MiscellaneousSettingsManager> userMiscellaneousSettingsManagerProvider) {
    return new MainModule_ProvideLanguageFactory(module, userMiscellaneousSettingsManagerProvider);
  }

  public static AppLanguage provideLanguage(MainModule instance,
      MiscellaneousSettingsManager userMiscellaneousSettingsManager) {
    // A null language from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguage(userMiscellaneousSettingsManager));
  }
}
