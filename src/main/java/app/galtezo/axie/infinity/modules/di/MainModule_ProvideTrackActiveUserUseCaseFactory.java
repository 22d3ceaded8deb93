/*
 * Yields a TrackActiveUserUseCase for Dagger by giving MainModule.provideTrackActiveUserUseCase an
 * HttpClient obtained from a provider at call time. The static helper performs the module call and
 * the null check, while get and create are thin wrappers around it and the constructor.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideTrackActiveUserUseCaseFactory implements Factory<TrackActiveUserUseCase> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideTrackActiveUserUseCaseFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public TrackActiveUserUseCase get() {
    // Each get obtains the client and calls the module anew, so this factory holds no use case
    // between calls.
    return provideTrackActiveUserUseCase(module, httpClientProvider.get());
  }

  public static MainModule_ProvideTrackActiveUserUseCaseFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideTrackActiveUserUseCaseFactory(module, httpClientProvider);
  }

  public static TrackActiveUserUseCase provideTrackActiveUserUseCase(MainModule instance,
      HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackActiveUserUseCase(httpClient));
  }
}
