/*
 * Registers AuthViewStore for Hilt's view model lookup. BindsModule puts it into a map of
 * ViewModel under its class name, and KeyModule contributes the same name to a set of keys. The
 * two strings must stay equal for the key to match the map entry.
 */
package app.galtezo.axie.infinity.sections.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewStore_HiltModules {
  /**
   * Only a container for the two modules, never instantiated.
   */
  private AuthViewStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.auth.AuthViewStore")
    public abstract ViewModel binds(AuthViewStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.auth.AuthViewStore";
    }
  }
}
