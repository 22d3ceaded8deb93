/*
 * Dagger factory for the HubViewModel key string; get and provide both return KeyModule.provide's
 * value, and create always returns the single instance InstanceHolder creates lazily.
 */
package app.galtezo.axie.infinity.sections.tools.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module returned null.
    return Preconditions.checkNotNullFromProvides(HubViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
