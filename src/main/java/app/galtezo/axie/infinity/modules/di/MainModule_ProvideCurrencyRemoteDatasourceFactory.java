/*
 * Supplies a CurrencyRemoteDatasource built by the module's provideCurrencyRemoteDatasource from
 * an HttpClient, which is fetched from its provider on each get() call.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideCurrencyRemoteDatasourceFactory implements Factory<CurrencyRemoteDatasource> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideCurrencyRemoteDatasourceFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CurrencyRemoteDatasource get() {
    return provideCurrencyRemoteDatasource(module, httpClientProvider.get());
  }

  /**
   * create and the public constructor are interchangeable. Both only store the module and the
   * provider, so no HttpClient is requested until get() runs.
   */
  public static MainModule_ProvideCurrencyRemoteDatasourceFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideCurrencyRemoteDatasourceFactory(module, httpClientProvider);
  }

  public static CurrencyRemoteDatasource provideCurrencyRemoteDatasource(MainModule module,
      HttpClient httpClient) {
    // A null from the module surfaces here as a NullPointerException instead of later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(module.provideCurrencyRemoteDatasource(httpClient));
  }
}
