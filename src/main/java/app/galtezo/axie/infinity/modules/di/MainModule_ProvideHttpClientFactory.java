/*
 * Produces an HttpClient by giving MainModule.provideHttpClient a FullAuthTokenManager and an
 * AppLanguage. HttpClient is also the only input of the guild services factory in this package.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.resources.AppLanguage;

import com.galtezo.mgframework.meta.remote.FullAuthTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final MainModule module;

  private final Provider<FullAuthTokenManager> authManagerProvider;

  private final Provider<AppLanguage> appLanguageProvider;

  public MainModule_ProvideHttpClientFactory(MainModule module,
      Provider<FullAuthTokenManager> authManagerProvider,
      Provider<AppLanguage> appLanguageProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.appLanguageProvider = appLanguageProvider;
  }

  @Override
  public HttpClient get() {
    // The auth manager is resolved before the language. Both are fetched afresh on each get, so
    // the language passed in is whatever the language provider returns at that moment, not a value
    // captured when this factory was built.
    return provideHttpClient(module, authManagerProvider.get(), appLanguageProvider.get());
  }

  public static MainModule_ProvideHttpClientFactory create(MainModule module,
      Provider<FullAuthTokenManager> authManagerProvider,
      Provider<AppLanguage> appLanguageProvider) {
    return new MainModule_ProvideHttpClientFactory(module, authManagerProvider, appLanguageProvider);
  }

  public static HttpClient provideHttpClient(MainModule instance,
      FullAuthTokenManager authManager, AppLanguage appLanguage) {
    // A null client from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(authManager, appLanguage));
  }
}
