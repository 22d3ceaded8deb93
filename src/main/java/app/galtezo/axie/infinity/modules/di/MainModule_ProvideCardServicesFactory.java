/*
 * Supplies AxieCardServices by passing an HttpClient from its provider to the module's
 * provideCardServices on every get() call, with nothing cached in between.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideCardServicesFactory implements Factory<AxieCardServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideCardServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AxieCardServices get() {
    return provideCardServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideCardServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideCardServicesFactory(module, httpClientProvider);
  }

  public static AxieCardServices provideCardServices(MainModule module, HttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // neither get() nor this static method hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideCardServices(httpClient));
  }
}
