/*
 * Turns the HttpClient into a ShareServices instance through MainModule.provideShareServices. This
 * is the first step of the share chain that leads to ShareEnvironment.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.share.data.remote.ShareServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideShareServicesFactory implements Factory<ShareServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideShareServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ShareServices get() {
    // The client is fetched from its provider on each call, so whether it is shared depends on
    // that provider's binding.
    return provideShareServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideShareServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideShareServicesFactory(module, httpClientProvider);
  }

  public static ShareServices provideShareServices(MainModule instance, HttpClient httpClient) {
    // If the module returns a null ShareServices, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareServices(httpClient));
  }
}
