/*
 * Produces a PlayerPerformanceRepository by taking a PlayerPerformanceRemoteDataSource from its
 * provider and handing it to MainModule's providePlayerPerformanceRepository. It is the last step
 * of the chain that starts from an HttpClient in the player performance services factory.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerPerformanceRepositoryFactory implements Factory<PlayerPerformanceRepository> {
  private final MainModule module;

  private final Provider<PlayerPerformanceRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvidePlayerPerformanceRepositoryFactory(MainModule module,
      Provider<PlayerPerformanceRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PlayerPerformanceRepository get() {
    // The data source is resolved and the module method is called again on each invocation, since
    // nothing is cached here.
    return providePlayerPerformanceRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvidePlayerPerformanceRepositoryFactory create(MainModule module,
      Provider<PlayerPerformanceRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvidePlayerPerformanceRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static PlayerPerformanceRepository providePlayerPerformanceRepository(MainModule instance,
      PlayerPerformanceRemoteDataSource remoteDataSource) {
    // A null repository from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPerformanceRepository(remoteDataSource));
  }
}
