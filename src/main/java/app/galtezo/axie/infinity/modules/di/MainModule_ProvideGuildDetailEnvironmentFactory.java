/*
 * Assembles a GuildDetailEnvironment from a guild repository, a currency data source, a
 * FilledProfileEnvironment and an analytics tracker, leaving construction to
 * MainModule.provideGuildDetailEnvironment. Because one input is itself a
 * FilledProfileEnvironment, resolving this factory also resolves whatever that environment's
 * provider needs. The constructor and create only store providers. get resolves the four inputs
 * and calls the static method, which refuses a null result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository;
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment;
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideGuildDetailEnvironmentFactory implements Factory<GuildDetailEnvironment> {
  private final MainModule module;

  private final Provider<AxieGuildRepository> guildRepositoryProvider;

  private final Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider;

  /**
   * Profile environment passed into the guild detail one. This provider's get is called on every
   * get here, since this factory keeps no value of its own.
   */
  private final Provider<FilledProfileEnvironment> filledProfileEnvironmentProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public MainModule_ProvideGuildDetailEnvironmentFactory(MainModule module,
      Provider<AxieGuildRepository> guildRepositoryProvider,
      Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider,
      Provider<FilledProfileEnvironment> filledProfileEnvironmentProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.module = module;
    this.guildRepositoryProvider = guildRepositoryProvider;
    this.currencyRemoteDatasourceProvider = currencyRemoteDatasourceProvider;
    this.filledProfileEnvironmentProvider = filledProfileEnvironmentProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GuildDetailEnvironment get() {
    // Providers are called in parameter order: guild repository, currency data source, profile
    // environment, then tracker. An exception from one stops the rest, and the module method is
    // not reached.
    return provideGuildDetailEnvironment(module, guildRepositoryProvider.get(), currencyRemoteDatasourceProvider.get(), filledProfileEnvironmentProvider.get(), eventTrackerProvider.get());
  }

  public static MainModule_ProvideGuildDetailEnvironmentFactory create(MainModule module,
      Provider<AxieGuildRepository> guildRepositoryProvider,
      Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider,
      Provider<FilledProfileEnvironment> filledProfileEnvironmentProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new MainModule_ProvideGuildDetailEnvironmentFactory(module, guildRepositoryProvider, currencyRemoteDatasourceProvider, filledProfileEnvironmentProvider, eventTrackerProvider);
  }

  public static GuildDetailEnvironment provideGuildDetailEnvironment(MainModule instance,
      AxieGuildRepository guildRepository, CurrencyRemoteDatasource currencyRemoteDatasource,
      FilledProfileEnvironment filledProfileEnvironment, AnalyticsTracker eventTracker) {
    // A null from the module becomes a NullPointerException here rather than a null environment
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideGuildDetailEnvironment(guildRepository, currencyRemoteDatasource, filledProfileEnvironment, eventTracker));
  }
}
