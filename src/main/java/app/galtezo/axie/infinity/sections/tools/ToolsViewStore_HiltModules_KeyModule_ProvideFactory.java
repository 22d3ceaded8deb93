/*
 * Dagger factory for the ToolsViewStore key string from KeyModule.provide. Because it has no
 * state, create always returns the single instance in InstanceHolder, which is built the first
 * time create runs. provide checks the module's value with checkNotNullFromProvides, which throws
 * if it is null.
 */
package app.galtezo.axie.infinity.sections.tools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ToolsViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ToolsViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ToolsViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToolsViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
