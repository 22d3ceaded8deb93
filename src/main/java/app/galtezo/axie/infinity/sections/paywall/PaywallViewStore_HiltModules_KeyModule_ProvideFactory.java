/*
 * Serves the PaywallViewStore key string through a Factory. get and the static provide both return
 * KeyModule.provide(), and provide fails on a null value. create returns the one instance held by
 * InstanceHolder, which is built the first time that class is used.
 */
package app.galtezo.axie.infinity.sections.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaywallViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaywallViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaywallViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
