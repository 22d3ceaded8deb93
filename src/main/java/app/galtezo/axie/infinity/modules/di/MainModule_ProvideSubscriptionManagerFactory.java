/*
 * Produces a SubscriptionsManager for Dagger by passing an HttpClient, taken from its provider at
 * call time, to MainModule.provideSubscriptionManager. Nothing is cached in this factory, so each
 * get call invokes the module method again.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionsManager> {
  private final MainModule module;

  private final Provider<HttpClient> httpClientProvider;

  public MainModule_ProvideSubscriptionManagerFactory(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SubscriptionsManager get() {
    // The HttpClient is fetched from its provider on each call rather than stored at construction,
    // so the factory can be built before any client has been created.
    return provideSubscriptionManager(module, httpClientProvider.get());
  }

  public static MainModule_ProvideSubscriptionManagerFactory create(MainModule module,
      Provider<HttpClient> httpClientProvider) {
    return new MainModule_ProvideSubscriptionManagerFactory(module, httpClientProvider);
  }

  public static SubscriptionsManager provideSubscriptionManager(MainModule instance,
      HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(httpClient));
  }
}
