/*
 * Builds AxieGuildServices from an HttpClient through MainModule.provideGuildServices. get
 * resolves the client, and the static method calls the module and rejects a null result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideGuildServicesFactory implements Factory<AxieGuildServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideGuildServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AxieGuildServices get() {
    // The HttpClient comes from its provider on every call; this factory keeps neither the client
    // nor the services it produces.
    return provideGuildServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideGuildServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideGuildServicesFactory(module, httpClientProvider);
  }

  public static AxieGuildServices provideGuildServices(MainModule instance, HttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException on null, so the services returned are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGuildServices(httpClient));
  }
}
