package app.galtezo.axie.infinity.sections.tools.hub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HubViewModel_HiltModules {
  private HubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds HubViewModel to the ViewModel map under its class name. The key must equal the string
     * in KeyModule.provide, or lookup by that key finds nothing.
     */
    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.tools.hub.HubViewModel")
    public abstract ViewModel binds(HubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of ViewModel keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.tools.hub.HubViewModel";
    }
  }
}
