/*
 * Turns a ktor HttpClient into MatchesServices through MainModule's provideMatchesServices. This
 * is the first step of the matches chain that the data source and repository factories build on.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideMatchesServicesFactory implements Factory<MatchesServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideMatchesServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public MatchesServices get() {
    // The client is fetched from its provider on every call, and this class keeps no result.
    return provideMatchesServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideMatchesServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideMatchesServicesFactory(module, httpClientProvider);
  }

  public static MatchesServices provideMatchesServices(MainModule instance,
      HttpClient httpClient) {
    // A null result from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchesServices(httpClient));
  }
}
