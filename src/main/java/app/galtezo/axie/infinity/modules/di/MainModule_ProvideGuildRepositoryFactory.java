/*
 * Turns an AxieGuildRemoteDataSource into an AxieGuildRepository, leaving construction to
 * MainModule.provideGuildRepository. The guild detail, leaderboard and filled profile environment
 * factories in this package each take an AxieGuildRepository as an input.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository;
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideGuildRepositoryFactory implements Factory<AxieGuildRepository> {
  private final MainModule module;

  private final Provider<AxieGuildRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideGuildRepositoryFactory(MainModule module,
      Provider<AxieGuildRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AxieGuildRepository get() {
    // The data source is resolved before the module is called. If its provider throws, the module
    // method never runs.
    return provideGuildRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideGuildRepositoryFactory create(MainModule module,
      Provider<AxieGuildRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideGuildRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static AxieGuildRepository provideGuildRepository(MainModule instance,
      AxieGuildRemoteDataSource remoteDataSource) {
    // A null repository from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuildRepository(remoteDataSource));
  }
}
