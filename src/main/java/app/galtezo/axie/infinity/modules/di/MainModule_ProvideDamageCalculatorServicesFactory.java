/*
 * Supplies DamageCalculatorServices by passing an HttpClient from its provider to the module's
 * provideDamageCalculatorServices each time get() runs.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideDamageCalculatorServicesFactory implements Factory<DamageCalculatorServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideDamageCalculatorServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DamageCalculatorServices get() {
    // The HttpClient is requested before the module is called. If the client provider fails,
    // creation stops before the module method runs.
    return provideDamageCalculatorServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideDamageCalculatorServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideDamageCalculatorServicesFactory(module, httpClientProvider);
  }

  public static DamageCalculatorServices provideDamageCalculatorServices(MainModule module,
      HttpClient httpClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDamageCalculatorServices(httpClient));
  }
}
