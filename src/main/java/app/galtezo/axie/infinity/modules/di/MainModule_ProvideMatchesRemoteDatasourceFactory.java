/*
 * Builds a MatchesRemoteDataSource for the Dagger graph by taking a MatchesServices from its
 * provider and passing it to MainModule's provideMatchesRemoteDatasource. Callers can use get(),
 * or the static create and provide methods. This class holds no built instance, so every get()
 * runs the module method again.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource;
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMatchesRemoteDatasourceFactory implements Factory<MatchesRemoteDataSource> {
  private final MainModule module;

  private final Provider<MatchesServices> matchesServicesProvider;

  public MainModule_ProvideMatchesRemoteDatasourceFactory(MainModule module,
      Provider<MatchesServices> matchesServicesProvider) {
    this.module = module;
    this.matchesServicesProvider = matchesServicesProvider;
  }

  @Override
  public MatchesRemoteDataSource get() {
    // The services provider is asked on each call, so whether the same MatchesServices is reused
    // depends on how that binding is scoped.
    return provideMatchesRemoteDatasource(module, matchesServicesProvider.get());
  }

  public static MainModule_ProvideMatchesRemoteDatasourceFactory create(MainModule module,
      Provider<MatchesServices> matchesServicesProvider) {
    return new MainModule_ProvideMatchesRemoteDatasourceFactory(module, matchesServicesProvider);
  }

  public static MatchesRemoteDataSource provideMatchesRemoteDatasource(MainModule instance,
      MatchesServices matchesServices) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchesRemoteDatasource(matchesServices));
  }
}
