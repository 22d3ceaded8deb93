/*
 * Registers OriginCardListViewStore for Hilt's view model lookup. BindsModule adds it to a map of
 * ViewModel keyed by its class name, and KeyModule adds the same name to a set of keys. The two
 * literals must match for the set key to resolve to the map entry.
 */
package app.galtezo.axie.infinity.sections.cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OriginCardListViewStore_HiltModules {
  /**
   * Only groups the two modules, so the private constructor keeps it from being instantiated.
   */
  private OriginCardListViewStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore")
    public abstract ViewModel binds(OriginCardListViewStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore";
    }
  }
}
