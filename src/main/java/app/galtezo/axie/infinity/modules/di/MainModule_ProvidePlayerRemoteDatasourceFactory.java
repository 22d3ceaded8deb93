/*
 * Supplies a PlayerRemoteDataSource by taking one PlayerServices instance from its provider and
 * passing it to MainModule.providePlayerRemoteDatasource. Each call to get() runs that chain
 * again, so whether instances are reused depends on the provider and the module, not on this
 * class.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource;
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePlayerRemoteDatasourceFactory implements Factory<PlayerRemoteDataSource> {
  private final MainModule module;

  private final Provider<PlayerServices> playerServicesProvider;

  public MainModule_ProvidePlayerRemoteDatasourceFactory(MainModule module,
      Provider<PlayerServices> playerServicesProvider) {
    this.module = module;
    this.playerServicesProvider = playerServicesProvider;
  }

  @Override
  public PlayerRemoteDataSource get() {
    // The service is fetched first, and the module method runs only after the provider returns; if
    // the provider throws, the module is never called.
    return providePlayerRemoteDatasource(module, playerServicesProvider.get());
  }

  public static MainModule_ProvidePlayerRemoteDatasourceFactory create(MainModule module,
      Provider<PlayerServices> playerServicesProvider) {
    return new MainModule_ProvidePlayerRemoteDatasourceFactory(module, playerServicesProvider);
  }

  public static PlayerRemoteDataSource providePlayerRemoteDatasource(MainModule instance,
      PlayerServices playerServices) {
    // If the module method returns null, this throws a NullPointerException, so callers never
    // receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerRemoteDatasource(playerServices));
  }
}
