/*
 * Combines an AxieOriginCardRemoteDataSource and an AxieOriginCardLocalDataSource into an
 * AxieOriginCardRepository through MainModule's provideOriginCardRepository. get() resolves both
 * sources from their providers and passes them, remote first, to the module method. The local
 * source type here is the one that the origin local data source factory creates from Json and a
 * file reader.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository;
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideOriginCardRepositoryFactory implements Factory<AxieOriginCardRepository> {
  private final MainModule module;

  /**
   * The remote and local sources each have their own provider, and neither is created before get()
   * is called.
   */
  private final Provider<AxieOriginCardRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AxieOriginCardLocalDataSource> localDataSourceProvider;

  public MainModule_ProvideOriginCardRepositoryFactory(MainModule module,
      Provider<AxieOriginCardRemoteDataSource> remoteDataSourceProvider,
      Provider<AxieOriginCardLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AxieOriginCardRepository get() {
    // The remote source is resolved before the local one on every call. If the local provider
    // throws, the remote source has already been built for nothing.
    return provideOriginCardRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MainModule_ProvideOriginCardRepositoryFactory create(MainModule module,
      Provider<AxieOriginCardRemoteDataSource> remoteDataSourceProvider,
      Provider<AxieOriginCardLocalDataSource> localDataSourceProvider) {
    return new MainModule_ProvideOriginCardRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static AxieOriginCardRepository provideOriginCardRepository(MainModule instance,
      AxieOriginCardRemoteDataSource remoteDataSource,
      AxieOriginCardLocalDataSource localDataSource) {
    // A null repository from the module method throws a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideOriginCardRepository(remoteDataSource, localDataSource));
  }
}
