/*
 * Registers ToolsViewStore with Hilt through two Dagger modules. BindsModule adds the view store
 * to a map of ViewModel keyed by its fully qualified class name, and KeyModule puts the same name
 * into a set of strings. Keep both strings identical when the class moves or is renamed.
 */
package app.galtezo.axie.infinity.sections.tools;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ToolsViewStore_HiltModules {
  private ToolsViewStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.tools.ToolsViewStore")
    public abstract ViewModel binds(ToolsViewStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.tools.ToolsViewStore";
    }
  }
}
