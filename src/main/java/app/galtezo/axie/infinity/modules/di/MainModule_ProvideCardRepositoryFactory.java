/*
 * Builds an AxieCardRepository on demand by calling the module's provideCardRepository each time
 * get() runs. get() first pulls one local and one remote data source from their providers. It then
 * passes both, with the module, to the static helper, which rejects a null result. Nothing is
 * cached in this class, so every get() call reaches the module again.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository;
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCardRepositoryFactory implements Factory<AxieCardRepository> {
  private final MainModule module;

  private final Provider<AxieCardLocalDataSource> localDataSourceProvider;

  private final Provider<AxieCardRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideCardRepositoryFactory(MainModule module,
      Provider<AxieCardLocalDataSource> localDataSourceProvider,
      Provider<AxieCardRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AxieCardRepository get() {
    // Java evaluates the arguments left to right, so the local source is obtained before the
    // remote one. If either provider throws, the exception propagates and the module is never
    // called.
    return provideCardRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideCardRepositoryFactory create(MainModule module,
      Provider<AxieCardLocalDataSource> localDataSourceProvider,
      Provider<AxieCardRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideCardRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static AxieCardRepository provideCardRepository(MainModule module,
      AxieCardLocalDataSource localDataSource, AxieCardRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideCardRepository(localDataSource, remoteDataSource));
  }
}
