/*
 * Creates a PaywallEnvironment from a SubscriptionsManager and an AnalyticsTracker by calling
 * MainModule's providePaywallEnvironment. get() resolves both providers, subscriptions first and
 * then the tracker, and passes them on. The static provide method does the same with instances the
 * caller already has. No environment is stored here, so each get() builds through the module
 * method again.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.features.auth.core.PaywallEnvironment;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePaywallEnvironmentFactory implements Factory<PaywallEnvironment> {
  private final MainModule module;

  /**
   * The subscriptions manager and the tracker are held as providers, so they are resolved lazily
   * at get() time.
   */
  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainModule_ProvidePaywallEnvironmentFactory(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PaywallEnvironment get() {
    // The subscriptions manager is resolved before the tracker on every call. Any work their
    // bindings do repeats per call unless they are scoped.
    return providePaywallEnvironment(module, subscriptionsManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static MainModule_ProvidePaywallEnvironmentFactory create(MainModule module,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainModule_ProvidePaywallEnvironmentFactory(module, subscriptionsManagerProvider, analyticsTrackerProvider);
  }

  public static PaywallEnvironment providePaywallEnvironment(MainModule instance,
      SubscriptionsManager subscriptionsManager, AnalyticsTracker analyticsTracker) {
    // A null PaywallEnvironment from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaywallEnvironment(subscriptionsManager, analyticsTracker));
  }
}
