/*
 * Builds a FilledProfileEnvironment by pulling nine dependencies from their providers and passing
 * them to MainModule.provideFilledProfileEnvironment. The constructor and create only store the
 * module and the providers, so no dependency is resolved until get runs. The factory keeps no
 * result, so get resolves all nine again on each call. The static provideFilledProfileEnvironment
 * does the actual call, so callers that already hold the nine objects can skip the providers. It
 * turns a null result from the module into an exception instead of returning it.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.AxieRepository;
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository;
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository;
import app.galtezo.axie.infinity.common.player.data.PlayerRepository;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository;
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment;
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment;
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource;
import app.galtezo.axie.infinity.common.share.ShareEnvironment;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFilledProfileEnvironmentFactory implements Factory<FilledProfileEnvironment> {
  /**
   * Module instance whose provideFilledProfileEnvironment method does the real construction; every
   * get call goes to this same module object.
   */
  private final MainModule module;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider;

  private final Provider<AxieRepository> axieRepositoryProvider;

  private final Provider<MatchesRepository> matchesRepositoryProvider;

  private final Provider<AxieGuildRepository> guildRepositoryProvider;

  private final Provider<PlayerPerformanceRepository> playerPerformanceRepositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppRatingEnvironment> appRatingEnvironmentProvider;

  private final Provider<ShareEnvironment> shareEnvironmentProvider;

  /**
   * Only stores the references and calls no provider, so building this factory never builds any of
   * the nine dependencies.
   */
  public MainModule_ProvideFilledProfileEnvironmentFactory(MainModule module,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider,
      Provider<AxieRepository> axieRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<AxieGuildRepository> guildRepositoryProvider,
      Provider<PlayerPerformanceRepository> playerPerformanceRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider,
      Provider<ShareEnvironment> shareEnvironmentProvider) {
    this.module = module;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.currencyRemoteDatasourceProvider = currencyRemoteDatasourceProvider;
    this.axieRepositoryProvider = axieRepositoryProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
    this.guildRepositoryProvider = guildRepositoryProvider;
    this.playerPerformanceRepositoryProvider = playerPerformanceRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.appRatingEnvironmentProvider = appRatingEnvironmentProvider;
    this.shareEnvironmentProvider = shareEnvironmentProvider;
  }

  @Override
  public FilledProfileEnvironment get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order, player
    // repository first and share environment last. If one throws, the ones after it are never
    // called and no environment is built.
    return provideFilledProfileEnvironment(module, playerRepositoryProvider.get(), currencyRemoteDatasourceProvider.get(), axieRepositoryProvider.get(), matchesRepositoryProvider.get(), guildRepositoryProvider.get(), playerPerformanceRepositoryProvider.get(), trackerProvider.get(), appRatingEnvironmentProvider.get(), shareEnvironmentProvider.get());
  }

  public static MainModule_ProvideFilledProfileEnvironmentFactory create(MainModule module,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<CurrencyRemoteDatasource> currencyRemoteDatasourceProvider,
      Provider<AxieRepository> axieRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<AxieGuildRepository> guildRepositoryProvider,
      Provider<PlayerPerformanceRepository> playerPerformanceRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider,
      Provider<ShareEnvironment> shareEnvironmentProvider) {
    // Takes the module and the nine providers in the same order as the constructor and does
    // nothing more than call it.
    return new MainModule_ProvideFilledProfileEnvironmentFactory(module, playerRepositoryProvider, currencyRemoteDatasourceProvider, axieRepositoryProvider, matchesRepositoryProvider, guildRepositoryProvider, playerPerformanceRepositoryProvider, trackerProvider, appRatingEnvironmentProvider, shareEnvironmentProvider);
  }

  public static FilledProfileEnvironment provideFilledProfileEnvironment(MainModule instance,
      PlayerRepository playerRepository, CurrencyRemoteDatasource currencyRemoteDatasource,
      AxieRepository axieRepository, MatchesRepository matchesRepository,
      AxieGuildRepository guildRepository,
      PlayerPerformanceRepository playerPerformanceRepository, AnalyticsTracker tracker,
      AppRatingEnvironment appRatingEnvironment, ShareEnvironment shareEnvironment) {
    // checkNotNullFromProvides passes a non-null result through unchanged and throws
    // NullPointerException if the module method returned null, so a FilledProfileEnvironment
    // obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilledProfileEnvironment(playerRepository, currencyRemoteDatasource, axieRepository, matchesRepository, guildRepository, playerPerformanceRepository, tracker, appRatingEnvironment, shareEnvironment));
  }
}
