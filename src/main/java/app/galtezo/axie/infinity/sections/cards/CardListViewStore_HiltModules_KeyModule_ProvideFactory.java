package app.galtezo.axie.infinity.sections.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns KeyModule.provide into a Dagger Factory of String, feeding the CardListViewStore key into
 * the multibound set. The factory has no state, so one lazily created instance from InstanceHolder
 * serves every caller.
 */
public final class CardListViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardListViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the provides method. Here a constant is
    // returned, so it always passes.
    return Preconditions.checkNotNullFromProvides(CardListViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CardListViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardListViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
