/*
 * Registers HomeViewStore with Dagger multibindings. KeyModule adds the class name to a string
 * set, and BindsModule puts the view store into a ViewModel map under that same string. The two
 * strings must stay identical for the key and the map entry to line up.
 */
package app.galtezo.axie.infinity.sections.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewStore_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.home.HomeViewStore";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.home.HomeViewStore")
    public abstract ViewModel binds(HomeViewStore vm);
  }

  private HomeViewStore_HiltModules() {
  }
}
