/*
 * Exposes the SubscriptionViewStore key string as a Factory<String>. get calls the static provide,
 * which fetches KeyModule.provide() and checks it is not null. create never builds a new factory;
 * it returns the one InstanceHolder makes when that class is first loaded.
 */
package app.galtezo.axie.infinity.sections.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
