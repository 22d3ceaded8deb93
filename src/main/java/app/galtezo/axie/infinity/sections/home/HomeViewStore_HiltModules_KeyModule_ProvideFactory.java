/*
 * Exposes the KeyModule class-name string as a Dagger Factory. Both get and the static provide
 * return KeyModule.provide() after a non-null check. create returns one shared instance, which the
 * nested holder class builds the first time it is used.
 */
package app.galtezo.axie.infinity.sections.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
