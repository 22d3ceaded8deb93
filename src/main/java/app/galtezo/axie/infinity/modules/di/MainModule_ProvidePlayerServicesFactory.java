/*
 * Turns the HttpClient into a PlayerServices instance through MainModule.providePlayerServices. It
 * fetches the client from its provider each time get() is called.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerServicesFactory implements Factory<PlayerServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvidePlayerServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PlayerServices get() {
    // The client provider is queried on every call, so any sharing of one client depends on how
    // that provider is bound.
    return providePlayerServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvidePlayerServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvidePlayerServicesFactory(module, httpClientProvider);
  }

  public static PlayerServices providePlayerServices(MainModule instance, HttpClient httpClient) {
    // A null PlayerServices from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServices(httpClient));
  }
}
