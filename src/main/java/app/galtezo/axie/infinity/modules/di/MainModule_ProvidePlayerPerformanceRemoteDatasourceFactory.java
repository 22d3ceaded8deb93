/*
 * Supplies a PlayerPerformanceRemoteDataSource by taking PlayerPerformanceServices from its
 * provider and passing it to MainModule's providePlayerPerformanceRemoteDatasource. It is the
 * middle step of the player performance chain: the services factory wraps an HttpClient, this
 * factory wraps those services, and the repository factory wraps this data source.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory implements Factory<PlayerPerformanceRemoteDataSource> {
  private final MainModule module;

  /**
   * Held as a Provider, so the services are resolved only when get() is called.
   */
  private final Provider<PlayerPerformanceServices> playerPerformanceServicesProvider;

  public MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory(MainModule module,
      Provider<PlayerPerformanceServices> playerPerformanceServicesProvider) {
    this.module = module;
    this.playerPerformanceServicesProvider = playerPerformanceServicesProvider;
  }

  @Override
  public PlayerPerformanceRemoteDataSource get() {
    // The services provider is called on every get(), and this class keeps no data source between
    // calls.
    return providePlayerPerformanceRemoteDatasource(module, playerPerformanceServicesProvider.get());
  }

  public static MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory create(
      MainModule module,
      Provider<PlayerPerformanceServices> playerPerformanceServicesProvider) {
    return new MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory(module, playerPerformanceServicesProvider);
  }

  public static PlayerPerformanceRemoteDataSource providePlayerPerformanceRemoteDatasource(
      MainModule instance, PlayerPerformanceServices playerPerformanceServices) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPerformanceRemoteDatasource(playerPerformanceServices));
  }
}
