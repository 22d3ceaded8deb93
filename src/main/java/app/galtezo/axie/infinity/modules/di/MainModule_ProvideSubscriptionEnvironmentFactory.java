/*
 * Builds a SubscriptionEnvironment for Dagger from a SubscriptionsManager and an AnalyticsTracker.
 * Both dependencies come from providers held by the factory and are resolved on every get call.
 * They are then passed with the MainModule to the static provideSubscriptionEnvironment helper,
 * which calls the module and rejects a null result. No built environment is cached here.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSubscriptionEnvironmentFactory implements Factory<SubscriptionEnvironment> {
  private final MainModule module;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainModule_ProvideSubscriptionEnvironmentFactory(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SubscriptionEnvironment get() {
    // Java evaluates arguments left to right, so the SubscriptionsManager provider is queried
    // before the AnalyticsTracker provider, and an exception from the first means the second is
    // never asked.
    return provideSubscriptionEnvironment(module, subscriptionsManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static MainModule_ProvideSubscriptionEnvironmentFactory create(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainModule_ProvideSubscriptionEnvironmentFactory(module, subscriptionsManagerProvider, analyticsTrackerProvider);
  }

  public static SubscriptionEnvironment provideSubscriptionEnvironment(
      MainModule instance, SubscriptionsManager subscriptionsManager, AnalyticsTracker analyticsTracker) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionEnvironment(subscriptionsManager, analyticsTracker));
  }
}
