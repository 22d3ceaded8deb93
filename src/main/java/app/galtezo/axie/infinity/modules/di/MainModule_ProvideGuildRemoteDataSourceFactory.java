/*
 * Wraps AxieGuildServices into an AxieGuildRemoteDataSource through
 * MainModule.provideGuildRemoteDataSource. In this package the services factory needs an
 * HttpClient, and the guild repository factory takes this data source as its only input.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource;
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideGuildRemoteDataSourceFactory implements Factory<AxieGuildRemoteDataSource> {
  private final MainModule module;

  private final Provider<AxieGuildServices> guildServicesProvider;

  public MainModule_ProvideGuildRemoteDataSourceFactory(MainModule module,
      Provider<AxieGuildServices> guildServicesProvider) {
    this.module = module;
    this.guildServicesProvider = guildServicesProvider;
  }

  @Override
  public AxieGuildRemoteDataSource get() {
    // The services are fetched from their provider on each call. Each get may therefore hand the
    // module a different services object unless that provider reuses one.
    return provideGuildRemoteDataSource(module, guildServicesProvider.get());
  }

  public static MainModule_ProvideGuildRemoteDataSourceFactory create(MainModule module,
      Provider<AxieGuildServices> guildServicesProvider) {
    return new MainModule_ProvideGuildRemoteDataSourceFactory(module, guildServicesProvider);
  }

  public static AxieGuildRemoteDataSource provideGuildRemoteDataSource(MainModule instance,
      AxieGuildServices guildServices) {
    // A null data source from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuildRemoteDataSource(guildServices));
  }
}
