/*
 * Turns a ktor HttpClient into PlayerPerformanceServices through MainModule's
 * providePlayerPerformanceServices. This is the first step of the player performance chain. It
 * mirrors the matches services factory, which takes the same HttpClient type.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerPerformanceServicesFactory implements Factory<PlayerPerformanceServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvidePlayerPerformanceServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PlayerPerformanceServices get() {
    // The client is fetched on every call, so whether it is shared between both services types
    // depends on the HttpClient binding's scope.
    return providePlayerPerformanceServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvidePlayerPerformanceServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvidePlayerPerformanceServicesFactory(module, httpClientProvider);
  }

  public static PlayerPerformanceServices providePlayerPerformanceServices(MainModule instance,
      HttpClient httpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPerformanceServices(httpClient));
  }
}
