package app.galtezo.axie.infinity.sections.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes KeyModule.provide as a Dagger Factory of String, so the OriginCardListViewStore key
 * enters the multibound set. The factory is stateless, and InstanceHolder creates its single
 * instance on first use.
 */
public final class OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null from the provides method. The key is a fixed
    // string, so no exception is thrown.
    return Preconditions.checkNotNullFromProvides(OriginCardListViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
