package app.galtezo.axie.infinity.sections.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps KeyModule.provide in a Dagger Factory of String, so the AuthViewStore key reaches the
 * multibound set. A single stateless instance is created lazily through InstanceHolder.
 */
public final class AuthViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides guards against a null from the provides method. Since the value is
    // a fixed string, the guard never fires.
    return Preconditions.checkNotNullFromProvides(AuthViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
