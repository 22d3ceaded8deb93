/*
 * Builds a PlayerRepository from a PlayerRemoteDataSource. It takes the data source from its
 * provider and passes it to MainModule.providePlayerRepository. That is the same type the
 * neighbouring factory produces, so the player chain runs from PlayerServices to the data source
 * to the repository.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.player.data.PlayerRepository;
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerRepositoryFactory implements Factory<PlayerRepository> {
  private final MainModule module;

  private final Provider<PlayerRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvidePlayerRepositoryFactory(MainModule module,
      Provider<PlayerRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PlayerRepository get() {
    // The data source is fetched on every call, and the module is asked for a repository each
    // time; nothing is cached here.
    return providePlayerRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvidePlayerRepositoryFactory create(MainModule module,
      Provider<PlayerRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvidePlayerRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static PlayerRepository providePlayerRepository(MainModule instance,
      PlayerRemoteDataSource remoteDataSource) {
    // This static form lets a caller that already holds a data source skip the provider. A null
    // result fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerRepository(remoteDataSource));
  }
}
