/*
 * Produces a ProfileRemoteDataSource, which needs both a ProfileServices and a PlayerServices. The
 * profile remote layer therefore also depends on the player service type. get() takes one instance
 * from each provider, hands them to MainModule.provideProfileRemoteDatasource, and rejects a null
 * result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices;
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource;
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideProfileRemoteDatasourceFactory implements Factory<ProfileRemoteDataSource> {
  private final MainModule module;

  private final Provider<ProfileServices> profileServicesProvider;

  /**
   * This is the second input to the module method. The data source cannot be built unless this
   * provider also returns a value.
   */
  private final Provider<PlayerServices> playerServicesProvider;

  public MainModule_ProvideProfileRemoteDatasourceFactory(MainModule module,
      Provider<ProfileServices> profileServicesProvider,
      Provider<PlayerServices> playerServicesProvider) {
    this.module = module;
    this.profileServicesProvider = profileServicesProvider;
    this.playerServicesProvider = playerServicesProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    // ProfileServices is resolved before PlayerServices because arguments are evaluated left to
    // right. Both are fetched anew on each call.
    return provideProfileRemoteDatasource(module, profileServicesProvider.get(), playerServicesProvider.get());
  }

  public static MainModule_ProvideProfileRemoteDatasourceFactory create(MainModule module,
      Provider<ProfileServices> profileServicesProvider,
      Provider<PlayerServices> playerServicesProvider) {
    return new MainModule_ProvideProfileRemoteDatasourceFactory(module, profileServicesProvider, playerServicesProvider);
  }

  public static ProfileRemoteDataSource provideProfileRemoteDatasource(MainModule instance,
      ProfileServices profileServices, PlayerServices playerServices) {
    // A null result from the module fails here with a NullPointerException, not later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRemoteDatasource(profileServices, playerServices));
  }
}
