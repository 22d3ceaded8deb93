/*
 * Supplies an AxieCardRemoteDataSource by passing one AxieCardServices instance to
 * MainModule.provideRemoteCardDataSource. The origin-card data source factory takes the same
 * service type, so both card data sources are built on the same kind of service.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideRemoteCardDataSourceFactory implements Factory<AxieCardRemoteDataSource> {
  private final MainModule module;

  private final Provider<AxieCardServices> cardServicesProvider;

  public MainModule_ProvideRemoteCardDataSourceFactory(MainModule module,
      Provider<AxieCardServices> cardServicesProvider) {
    this.module = module;
    this.cardServicesProvider = cardServicesProvider;
  }

  @Override
  public AxieCardRemoteDataSource get() {
    // The service is resolved before the module is called, on every call; this class keeps no
    // instance.
    return provideRemoteCardDataSource(module, cardServicesProvider.get());
  }

  public static MainModule_ProvideRemoteCardDataSourceFactory create(MainModule module,
      Provider<AxieCardServices> cardServicesProvider) {
    return new MainModule_ProvideRemoteCardDataSourceFactory(module, cardServicesProvider);
  }

  public static AxieCardRemoteDataSource provideRemoteCardDataSource(MainModule instance,
      AxieCardServices cardServices) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteCardDataSource(cardServices));
  }
}
