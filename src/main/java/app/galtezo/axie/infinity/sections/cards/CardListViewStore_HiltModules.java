/*
 * Registers CardListViewStore with Hilt's view model lookup. BindsModule binds it into a map of
 * ViewModel keyed by its class name, and KeyModule adds the identical name to a set of keys.
 * Keeping both strings equal is what lets the key find the map entry.
 */
package app.galtezo.axie.infinity.sections.cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardListViewStore_HiltModules {
  /**
   * Holds the two modules only and is never instantiated.
   */
  private CardListViewStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.cards.CardListViewStore")
    public abstract ViewModel binds(CardListViewStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.cards.CardListViewStore";
    }
  }
}
