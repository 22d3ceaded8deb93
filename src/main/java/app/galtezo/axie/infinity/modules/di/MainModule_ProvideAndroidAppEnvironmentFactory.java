/*
 * Builds an AndroidAppEnvironment for Dagger. It takes an AppEnvironment and an
 * OpenAppAdEnvironment from their providers and passes both to
 * MainModule.provideAndroidAppEnvironment. The instance get() path and the static create and
 * provideAndroidAppEnvironment helpers follow one route: resolve the providers, run the module
 * method, then null-check its result. Nothing is cached here, so each get() call runs the module
 * method again.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment;
import app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment;
import app.galtezo.axie.infinity.sections.AndroidAppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAndroidAppEnvironmentFactory implements Factory<AndroidAppEnvironment> {
  private final MainModule module;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<OpenAppAdEnvironment> openAppAdEnvironmentProvider;

  public MainModule_ProvideAndroidAppEnvironmentFactory(MainModule module,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<OpenAppAdEnvironment> openAppAdEnvironmentProvider) {
    this.module = module;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.openAppAdEnvironmentProvider = openAppAdEnvironmentProvider;
  }

  @Override
  public AndroidAppEnvironment get() {
    // Both providers are queried in parameter order, the app environment before the ad
    // environment, before the module method sees either value.
    return provideAndroidAppEnvironment(module, appEnvironmentProvider.get(), openAppAdEnvironmentProvider.get());
  }

  public static MainModule_ProvideAndroidAppEnvironmentFactory create(MainModule module,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<OpenAppAdEnvironment> openAppAdEnvironmentProvider) {
    return new MainModule_ProvideAndroidAppEnvironmentFactory(module, appEnvironmentProvider, openAppAdEnvironmentProvider);
  }

  public static AndroidAppEnvironment provideAndroidAppEnvironment(MainModule instance,
      AppEnvironment appEnvironment, OpenAppAdEnvironment openAppAdEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // dependents never receive a null environment.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidAppEnvironment(appEnvironment, openAppAdEnvironment));
  }
}
