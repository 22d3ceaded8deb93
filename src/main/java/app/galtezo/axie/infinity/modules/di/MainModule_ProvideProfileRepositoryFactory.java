/*
 * Builds a ProfileRepository from a ProfileRemoteDataSource through
 * MainModule.provideProfileRepository. Its input is the type made by the profile remote data
 * source factory, which in turn takes ProfileServices and PlayerServices.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.profile.data.ProfileRepository;
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final MainModule module;

  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideProfileRepositoryFactory(MainModule module,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call resolves the data source first and then asks the module for a repository; no
    // instance is kept here.
    return provideProfileRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideProfileRepositoryFactory create(MainModule module,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideProfileRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static ProfileRepository provideProfileRepository(MainModule instance,
      ProfileRemoteDataSource remoteDataSource) {
    // Callers holding a data source can use this form directly. A null module result raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(remoteDataSource));
  }
}
