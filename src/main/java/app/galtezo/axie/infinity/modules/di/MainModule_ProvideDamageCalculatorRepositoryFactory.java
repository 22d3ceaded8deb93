/*
 * Supplies a DamageCalculatorRepository built by the module's provideDamageCalculatorRepository
 * from one DamageCalculatorRemoteDataSource obtained per get() call.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository;
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDamageCalculatorRepositoryFactory implements Factory<DamageCalculatorRepository> {
  private final MainModule module;

  /**
   * Held as a Provider rather than as an instance, so the remote data source is only requested
   * when get() is called.
   */
  private final Provider<DamageCalculatorRemoteDataSource> remoteDataSourceProvider;

  public MainModule_ProvideDamageCalculatorRepositoryFactory(MainModule module,
      Provider<DamageCalculatorRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DamageCalculatorRepository get() {
    return provideDamageCalculatorRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideDamageCalculatorRepositoryFactory create(MainModule module,
      Provider<DamageCalculatorRemoteDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideDamageCalculatorRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static DamageCalculatorRepository provideDamageCalculatorRepository(MainModule module,
      DamageCalculatorRemoteDataSource remoteDataSource) {
    // Throws NullPointerException if the module method returns null. The static form lets callers
    // that already hold a remote data source build a repository without creating a factory.
    return Preconditions.checkNotNullFromProvides(module.provideDamageCalculatorRepository(remoteDataSource));
  }
}
