/*
 * Turns the HttpClient into a ProfileServices instance through MainModule.provideProfileServices.
 * It fetches the client from its provider on each get() call.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideProfileServicesFactory implements Factory<ProfileServices> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideProfileServicesFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ProfileServices get() {
    // The HttpClient provider is queried every time, so whether the client is shared depends on
    // that provider's binding.
    return provideProfileServices(module, httpClientProvider.get());
  }

  public static MainModule_ProvideProfileServicesFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideProfileServicesFactory(module, httpClientProvider);
  }

  public static ProfileServices provideProfileServices(MainModule instance, HttpClient httpClient) {
    // If the module returns a null ProfileServices, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileServices(httpClient));
  }
}
