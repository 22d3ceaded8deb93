/*
 * Assembles an OpenAppAdEnvironment from a ShowOpenAppAdPublisher, a MiscellaneousSettingsManager
 * and a FirebaseRemoteConfigDatasource through MainModule's provideOpenAppAdEnvironment. get()
 * resolves the three providers and passes the results to the module method. The static create
 * method lets graph code build this factory from providers. The static provide method lets callers
 * that already hold instances skip the providers.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;
import app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment;
import app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher;
import app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideOpenAppAdEnvironmentFactory implements Factory<OpenAppAdEnvironment> {
  private final MainModule module;

  /**
   * Each dependency is kept as a Provider rather than an instance, so none of them is built until
   * get() runs.
   */
  private final Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider;

  private final Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider;

  private final Provider<FirebaseRemoteConfigDatasource> firebaseRemoteConfigDatasourceProvider;

  public MainModule_ProvideOpenAppAdEnvironmentFactory(MainModule module,
      Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<FirebaseRemoteConfigDatasource> firebaseRemoteConfigDatasourceProvider) {
    this.module = module;
    this.openAppAdPublisherProvider = openAppAdPublisherProvider;
    this.miscellaneousSettingsManagerProvider = miscellaneousSettingsManagerProvider;
    this.firebaseRemoteConfigDatasourceProvider = firebaseRemoteConfigDatasourceProvider;
  }

  @Override
  public OpenAppAdEnvironment get() {
    // The providers are called left to right, publisher then settings manager then remote config
    // source, on every invocation. Any of them may construct its object at that moment, so all
    // three costs repeat per call unless their bindings are scoped.
    return provideOpenAppAdEnvironment(module, openAppAdPublisherProvider.get(), miscellaneousSettingsManagerProvider.get(), firebaseRemoteConfigDatasourceProvider.get());
  }

  public static MainModule_ProvideOpenAppAdEnvironmentFactory create(MainModule module,
      Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<FirebaseRemoteConfigDatasource> firebaseRemoteConfigDatasourceProvider) {
    return new MainModule_ProvideOpenAppAdEnvironmentFactory(module, openAppAdPublisherProvider, miscellaneousSettingsManagerProvider, firebaseRemoteConfigDatasourceProvider);
  }

  public static OpenAppAdEnvironment provideOpenAppAdEnvironment(MainModule instance,
      ShowOpenAppAdPublisher openAppAdPublisher,
      MiscellaneousSettingsManager miscellaneousSettingsManager,
      FirebaseRemoteConfigDatasource datasource) {
    // The datasource parameter carries the remote config source. A null result from the module
    // method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenAppAdEnvironment(openAppAdPublisher, miscellaneousSettingsManager, datasource));
  }
}
