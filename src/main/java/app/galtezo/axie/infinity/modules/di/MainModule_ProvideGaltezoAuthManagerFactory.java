/*
 * Supplies a FullAuthTokenManager to Dagger by calling the held MainModule's
 * provideGaltezoAuthManager method. The factory stores no result, so each get call asks the module
 * again.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.meta.remote.FullAuthTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGaltezoAuthManagerFactory implements Factory<FullAuthTokenManager> {
  private final MainModule module;

  public MainModule_ProvideGaltezoAuthManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public FullAuthTokenManager get() {
    // Routes through the static helper so the instance path and static callers share one null
    // check.
    return provideGaltezoAuthManager(module);
  }

  public static MainModule_ProvideGaltezoAuthManagerFactory create(MainModule module) {
    return new MainModule_ProvideGaltezoAuthManagerFactory(module);
  }

  public static FullAuthTokenManager provideGaltezoAuthManager(MainModule instance) {
    // A null from provideGaltezoAuthManager throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGaltezoAuthManager());
  }
}
