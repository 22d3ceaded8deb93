/*
 * Supplies an AxieDataSource by passing AxieServices to MainModule.provideAxieRemoteDataSource.
 * The result is bound as the general AxieDataSource type, so consumers that ask for that type get
 * whatever the module builds from the services.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.AxieDataSource;
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAxieRemoteDataSourceFactory implements Factory<AxieDataSource> {
  private final MainModule module;

  private final Provider<AxieServices> axieServicesProvider;

  public MainModule_ProvideAxieRemoteDataSourceFactory(MainModule module,
      Provider<AxieServices> axieServicesProvider) {
    this.module = module;
    this.axieServicesProvider = axieServicesProvider;
  }

  @Override
  public AxieDataSource get() {
    // The AxieServices provider is resolved on every call, before the module method runs.
    return provideAxieRemoteDataSource(module, axieServicesProvider.get());
  }

  public static MainModule_ProvideAxieRemoteDataSourceFactory create(MainModule module,
      Provider<AxieServices> axieServicesProvider) {
    return new MainModule_ProvideAxieRemoteDataSourceFactory(module, axieServicesProvider);
  }

  public static AxieDataSource provideAxieRemoteDataSource(MainModule instance,
      AxieServices axieServices) {
    // A null data source from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAxieRemoteDataSource(axieServices));
  }
}
