/*
 * Builds a ShareRepository from a ShareRemoteDataSource through MainModule.provideShareRepository.
 * Its output is the repository the share environment factory consumes.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.share.data.ShareRepository;
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideShareRepositoryFactory implements Factory<ShareRepository> {
  private final MainModule module;

  private final Provider<ShareRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideShareRepositoryFactory(MainModule module,
      Provider<ShareRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ShareRepository get() {
    // The data source is resolved first on every call; this class keeps no instance between calls.
    return provideShareRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideShareRepositoryFactory create(MainModule module,
      Provider<ShareRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideShareRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static ShareRepository provideShareRepository(MainModule instance,
      ShareRemoteDataSource remoteDataSource) {
    // Callers that already hold a data source can use this form directly. A null module result
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareRepository(remoteDataSource));
  }
}
