/*
 * Dagger factory that supplies the SettingsViewStore key string from KeyModule.provide. The
 * factory holds no state, so create returns the one shared instance held in InstanceHolder, which
 * is built the first time create runs. provide passes the module's value through
 * checkNotNullFromProvides, which throws if that value is null.
 */
package app.galtezo.axie.infinity.sections.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
