/*
 * Builds a SubscriptionStatusEnvironment for Dagger from a SubscriptionsManager supplied by a
 * provider. The manager is requested only when get runs. It is then handed with the MainModule to
 * the static providesSubscriptionStatusEnvironment helper, which calls the module and refuses a
 * null result. The factory holds only the module and the provider, never a built environment.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment;

import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesSubscriptionStatusEnvironmentFactory implements Factory<SubscriptionStatusEnvironment> {
  private final MainModule module;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  public MainModule_ProvidesSubscriptionStatusEnvironmentFactory(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider) {
    this.module = module;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
  }

  @Override
  public SubscriptionStatusEnvironment get() {
    // Reading the provider here instead of in the constructor means the manager is resolved on
    // each request rather than once at construction.
    return providesSubscriptionStatusEnvironment(module, subscriptionsManagerProvider.get());
  }

  public static MainModule_ProvidesSubscriptionStatusEnvironmentFactory create(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider) {
    return new MainModule_ProvidesSubscriptionStatusEnvironmentFactory(module, subscriptionsManagerProvider);
  }

  public static SubscriptionStatusEnvironment providesSubscriptionStatusEnvironment(
      MainModule instance, SubscriptionsManager subscriptionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionStatusEnvironment(subscriptionsManager));
  }
}
