/*
 * Builds the AxieRepository by taking one AxieDataSource from remoteDataSourceProvider and passing
 * it to MainModule.provideAxieRepository. The result is null-checked. Each get() resolves the data
 * source and calls the module again.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.AxieDataSource;
import app.galtezo.axie.infinity.common.axie.data.AxieRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAxieRepositoryFactory implements Factory<AxieRepository> {
  private final MainModule module;

  /**
   * Typed as AxieDataSource, so the repository depends on the interface type rather than on a
   * concrete remote class.
   */
  private final Provider<AxieDataSource> remoteDataSourceProvider;

  public MainModule_ProvideAxieRepositoryFactory(MainModule module,
      Provider<AxieDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AxieRepository get() {
    return provideAxieRepository(module, remoteDataSourceProvider.get());
  }

  public static MainModule_ProvideAxieRepositoryFactory create(MainModule module,
      Provider<AxieDataSource> remoteDataSourceProvider) {
    return new MainModule_ProvideAxieRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static AxieRepository provideAxieRepository(MainModule instance,
      AxieDataSource remoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAxieRepository(remoteDataSource));
  }
}
