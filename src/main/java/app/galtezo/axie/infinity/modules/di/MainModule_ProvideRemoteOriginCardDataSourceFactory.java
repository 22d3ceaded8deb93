/*
 * Supplies an AxieOriginCardRemoteDataSource from an AxieCardServices instance through
 * MainModule.provideRemoteOriginCardDataSource. It uses the same service type as the plain card
 * data source factory, but calls a different module method and returns a different type.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideRemoteOriginCardDataSourceFactory implements Factory<AxieOriginCardRemoteDataSource> {
  private final MainModule module;

  private final Provider<AxieCardServices> cardServicesProvider;

  public MainModule_ProvideRemoteOriginCardDataSourceFactory(MainModule module,
      Provider<AxieCardServices> cardServicesProvider) {
    this.module = module;
    this.cardServicesProvider = cardServicesProvider;
  }

  @Override
  public AxieOriginCardRemoteDataSource get() {
    // The card services provider is queried on every call, so repeated calls each ask the module
    // for a data source.
    return provideRemoteOriginCardDataSource(module, cardServicesProvider.get());
  }

  public static MainModule_ProvideRemoteOriginCardDataSourceFactory create(MainModule module,
      Provider<AxieCardServices> cardServicesProvider) {
    return new MainModule_ProvideRemoteOriginCardDataSourceFactory(module, cardServicesProvider);
  }

  public static AxieOriginCardRemoteDataSource provideRemoteOriginCardDataSource(MainModule instance,
      AxieCardServices cardServices) {
    // Callers already holding a service can use this form directly. A null module result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteOriginCardDataSource(cardServices));
  }
}
