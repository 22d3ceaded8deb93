/*
 * Supplies a ShareRemoteDataSource by passing one ShareServices instance to
 * MainModule.provideShareRemoteDataSource. Its output is the input of the share repository
 * factory.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource;
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideShareRemoteDataSourceFactory implements Factory<ShareRemoteDataSource> {
  private final MainModule module;

  private final Provider<ShareServices> servicesProvider;

  public MainModule_ProvideShareRemoteDataSourceFactory(MainModule module,
      Provider<ShareServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ShareRemoteDataSource get() {
    // The services provider is queried on every call, and the module is asked for a new data
    // source each time unless it reuses one itself.
    return provideShareRemoteDataSource(module, servicesProvider.get());
  }

  public static MainModule_ProvideShareRemoteDataSourceFactory create(MainModule module,
      Provider<ShareServices> servicesProvider) {
    return new MainModule_ProvideShareRemoteDataSourceFactory(module, servicesProvider);
  }

  public static ShareRemoteDataSource provideShareRemoteDataSource(MainModule instance,
      ShareServices services) {
    // A null result from the module throws a NullPointerException, so the repository never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareRemoteDataSource(services));
  }
}
