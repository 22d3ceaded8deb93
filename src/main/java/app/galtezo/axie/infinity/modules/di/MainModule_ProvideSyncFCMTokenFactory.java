/*
 * Supplies a SyncFCMToken for Dagger by handing an HttpClient to MainModule.provideSyncFCMToken
 * and rejecting a null result. The client is pulled from its provider inside get rather than at
 * construction, and the factory stores no result between calls.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideSyncFCMTokenFactory implements Factory<SyncFCMToken> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideSyncFCMTokenFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SyncFCMToken get() {
    return provideSyncFCMToken(module, httpClientProvider.get());
  }

  public static MainModule_ProvideSyncFCMTokenFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideSyncFCMTokenFactory(module, httpClientProvider);
  }

  public static SyncFCMToken provideSyncFCMToken(MainModule instance, HttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection fails at this point instead of passing null onward.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncFCMToken(httpClient));
  }
}
