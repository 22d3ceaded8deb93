/*
 * Builds a JsonCardReader from an Android Context and an AppLanguage through
 * MainModule.provideJsonCardReader. The reader is the second input of the local card data source
 * factory in this package, alongside a Json instance.
 */
package app.galtezo.axie.infinity.modules.di;

import android.content.Context;

import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader;
import app.galtezo.axie.infinity.common.resources.AppLanguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideJsonCardReaderFactory implements Factory<JsonCardReader> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppLanguage> appLanguageProvider;

  public MainModule_ProvideJsonCardReaderFactory(MainModule module,
      Provider<Context> contextProvider, Provider<AppLanguage> appLanguageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appLanguageProvider = appLanguageProvider;
  }

  @Override
  public JsonCardReader get() {
    // Context is resolved before the language, and neither is kept between calls, so each get
    // reads both providers again.
    return provideJsonCardReader(module, contextProvider.get(), appLanguageProvider.get());
  }

  public static MainModule_ProvideJsonCardReaderFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<AppLanguage> appLanguageProvider) {
    return new MainModule_ProvideJsonCardReaderFactory(module, contextProvider, appLanguageProvider);
  }

  public static JsonCardReader provideJsonCardReader(MainModule instance, Context context,
      AppLanguage appLanguage) {
    // A null reader from the module triggers a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonCardReader(context, appLanguage));
  }
}
