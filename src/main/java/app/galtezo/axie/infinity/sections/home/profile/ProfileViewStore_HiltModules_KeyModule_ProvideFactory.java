/*
 * Wraps the ProfileViewStore KeyModule string in a Factory<String>. get delegates to the static
 * provide, which checks that KeyModule.provide() is not null before returning it. create always
 * hands back the single instance kept in the nested InstanceHolder.
 */
package app.galtezo.axie.infinity.sections.home.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
