/*
 * Supplies a MatchesRepository by taking a MatchesRemoteDataSource from its provider and handing
 * it to MainModule's provideMatchesRepository. Together with the matches services and data source
 * factories it forms a chain: HttpClient to MatchesServices, then data source, then repository.
 * Each get() resolves the data source again and calls the module method again.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.matches.data.MatchesRepository;
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMatchesRepositoryFactory implements Factory<MatchesRepository> {
  private final MainModule module;

  private final Provider<MatchesRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideMatchesRepositoryFactory(MainModule module,
      Provider<MatchesRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MatchesRepository get() {
    // Nothing is cached here, so two calls give two module invocations unless scoping wraps this
    // factory.
    return provideMatchesRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideMatchesRepositoryFactory create(MainModule module,
      Provider<MatchesRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideMatchesRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static MatchesRepository provideMatchesRepository(MainModule instance,
      MatchesRemoteDataSource remoteDataSource) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchesRepository(remoteDataSource));
  }
}
