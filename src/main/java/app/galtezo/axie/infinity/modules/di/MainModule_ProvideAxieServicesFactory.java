/*
 * Creates AxieServices from a Ktor HttpClient via MainModule.provideAxieServices. The module
 * methods shown form a chain: HttpClient to AxieServices here, AxieServices to AxieDataSource,
 * then AxieDataSource to AxieRepository.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideAxieServicesFactory implements Factory<AxieServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideAxieServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AxieServices get() {
    // The HttpClient is taken from its provider on each call; whether it is shared depends on how
    // the client is bound elsewhere.
    return provideAxieServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideAxieServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideAxieServicesFactory(module, httpClientProvider);
  }

  public static AxieServices provideAxieServices(MainModule instance, HttpClient httpClient) {
    // A null AxieServices result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAxieServices(httpClient));
  }
}
