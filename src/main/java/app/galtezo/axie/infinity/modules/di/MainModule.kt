/*
 * Builds the app's dependency graph for Dagger, one provider per binding. The layers run from the
 * settings storage, the authenticated HTTP client and the JSON asset readers, through per-feature
 * services, remote data sources and repositories, to feature environments. Those environments nest
 * into one root Store. Most providers are singleton-scoped, so every consumer shares one instance,
 * and the feature environments share one analytics tracker and one rating environment. The two
 * unscoped providers build a fresh object on each injection. Resolving the HTTP client first
 * forces the stored language to be read synchronously, because the client sends that language as a
 * header.
 */
package app.galtezo.axie.infinity.modules.di

import android.app.Application
import android.content.Context

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.BuildConfig
import app.galtezo.axie.infinity.FileReaderAndroid
import app.galtezo.axie.infinity.FileReaderOriginAndroid
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.calculator.ourRedux.production
import app.galtezo.axie.infinity.common.axie.data.AxieDataSource
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.DefaultAxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.DefaultAxieOriginCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.production
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.production
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment
import app.galtezo.axie.infinity.common.guilddetail.production
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment
import app.galtezo.axie.infinity.common.leaderboard.production
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices
import app.galtezo.axie.infinity.common.player.data.PlayerRepository
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices
import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment
import app.galtezo.axie.infinity.common.playerlist.production
import app.galtezo.axie.infinity.common.playerperformance.data.DefaultPlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.production
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource
import app.galtezo.axie.infinity.common.resources.AppLanguage
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment
import app.galtezo.axie.infinity.common.settings.SettingsEnvironment
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher
import app.galtezo.axie.infinity.common.settings.production
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.FirebaseDynamicLinkDeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.production
import app.galtezo.axie.infinity.common.share.data.ShareRepository
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices
import app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment
import app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher
import app.galtezo.axie.infinity.modules.analytics.providers.amplitudeApiKey
import app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.axie.infinity.sections.AndroidAppEnvironment
import app.galtezo.axie.infinity.sections.AndroidAppState
import app.galtezo.axie.infinity.sections.reducer

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import com.russhwolf.settings.coroutines.FlowSettings
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.android.platform.production
import com.galtezo.mgframework.features.auth.core.AuthEnvironment
import com.galtezo.mgframework.features.auth.core.PaywallEnvironment
import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment
import com.galtezo.mgframework.features.auth.core.production
import com.galtezo.mgframework.meta.analytics.android.production
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase
import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken
import com.galtezo.mgframework.meta.notifications.android.GaltezoGameSyncFCMToken
import com.galtezo.mgframework.meta.payments.android.RevenueCatSubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.FakeSubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.HttpClient

import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

/**
 * These experimental opt-in markers on the class let it touch APIs that require them, and Kotlin
 * then asks any code that references this class to opt in as well.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Module
class MainModule {
  /**
   * Every environment and use case that tracks events gets this single tracker, built once from
   * the application and the key returned by amplitudeApiKey().
   */
  @Singleton
  @Provides
  fun provideAnalytics(application: Application): AnalyticsTracker {
    return AnalyticsTracker.production(application, amplitudeApiKey())
  }
  
  /**
   * Unscoped, so each injection site gets a new use case object, though all of them share the
   * singleton HttpClient.
   */
  @Provides
  fun provideTrackActiveUserUseCase(httpClient: HttpClient): TrackActiveUserUseCase {
    return TrackActiveUserUseCase("https://api.vendor.example", "axie", httpClient)
  }
  
  /**
   * The real system clock, bound to the Clock interface; the ratings settings manager reads time
   * through this binding.
   */
  @Singleton
  @Provides
  fun providesClock(): Clock {
    return Clock.System
  }
  
  /**
   * With ignoreUnknownKeys, a JSON field that has no matching property is skipped instead of
   * making decoding fail. This one instance is shared by both local card data sources and the
   * ratings settings manager.
   */
  @Singleton
  @Provides
  fun provideJson(): Json {
    return Json { ignoreUnknownKeys = true }
  }
  
  /**
   * runBlocking blocks whichever thread first resolves AppLanguage until loadAppLanguage finishes
   * reading the stored setting. Because the result is a singleton, the language is read once per
   * component. A later change to the setting does not reach the card reader or the HttpClient
   * header, which both captured this value.
   */
  @Singleton
  @Provides
  fun provideLanguage(userMiscellaneousSettingsManager: MiscellaneousSettingsManager): AppLanguage {
    return runBlocking { loadAppLanguage(userMiscellaneousSettingsManager) }
  }
  
  /**
   * The main card reader is built with the language so it can choose localized content, while the
   * origin reader below takes only the context.
   */
  @Singleton
  @Provides
  fun provideJsonCardReader(@ApplicationContext context: Context, appLanguage: AppLanguage): JsonCardReader {
    return FileReaderAndroid(context, appLanguage)
  }
  
  @Singleton
  @Provides
  fun provideJsonOriginCardReader(@ApplicationContext context: Context): FileReaderOriginAndroid {
    return FileReaderOriginAndroid(context)
  }
  
  /**
   * Parses card files from the reader with the shared lenient Json, so extra fields in an asset
   * file do not break loading.
   */
  @Singleton
  @Provides
  fun provideLocalDataSourceImpl( json : Json, cardReader : JsonCardReader ): AxieCardLocalDataSource {
    return AxieCardLocalDataSource( json, cardReader)
  }
  
  @Singleton
  @Provides
  fun provideOriginLocalDataSourceImpl( json : Json, cardReader : FileReaderOriginAndroid ): AxieOriginCardLocalDataSource {
    return AxieOriginCardLocalDataSource( json, cardReader)
  }
  
  /**
   * The constructor takes local then remote, while the origin repository below takes remote then
   * local. Both are positional, so the argument order must match each constructor.
   */
  @Singleton
  @Provides
  fun provideCardRepository( localDataSource: AxieCardLocalDataSource, remoteDataSource: AxieCardRemoteDataSource): AxieCardRepository {
    return DefaultAxieCardRepository(localDataSource, remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun provideOriginCardRepository( remoteDataSource: AxieOriginCardRemoteDataSource, localDataSource: AxieOriginCardLocalDataSource): AxieOriginCardRepository {
    return DefaultAxieOriginCardRepository(remoteDataSource,localDataSource)
  }
  
  /**
   * Each service provider in this module passes the same base URL string, so moving the API host
   * means editing every one of them.
   */
  @Singleton
  @Provides
  fun provideAxieServices( httpClient: HttpClient): AxieServices {
    return AxieServices("https://api.vendor.example/game-apis/axie",httpClient)
  }
  
  @Singleton
  @Provides
  fun providePlayerServices( httpClient: HttpClient): PlayerServices {
    return PlayerServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  @Singleton
  @Provides
  fun provideProfileServices( httpClient: HttpClient): ProfileServices {
    return ProfileServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  @Singleton
  @Provides
  fun provideCardServices( httpClient: HttpClient): AxieCardServices {
    return AxieCardServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  @Singleton
  @Provides
  fun provideDamageCalculatorServices( httpClient: HttpClient): DamageCalculatorServices {
    return DamageCalculatorServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  @Singleton
  @Provides
  fun provideMatchesServices( httpClient: HttpClient): MatchesServices {
    return MatchesServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  /**
   * Bound to the AxieDataSource interface, so AxieRepository depends only on that interface and
   * not on the remote implementation.
   */
  @Singleton
  @Provides
  fun provideAxieRemoteDataSource(axieServices: AxieServices): AxieDataSource {
    return AxieRemoteDataSource(axieServices)
  }
  
  @Singleton
  @Provides
  fun provideAxieRepository(remoteDataSource: AxieDataSource): AxieRepository {
    return AxieRepository(remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun providePlayerRemoteDatasource(playerServices: PlayerServices): PlayerRemoteDataSource {
    return PlayerRemoteDataSource(playerServices)
  }
  
  @Singleton
  @Provides
  fun providePlayerRepository(remoteDataSource: PlayerRemoteDataSource): PlayerRepository {
    return PlayerRepository(remoteDataSource)
  }
  
  /**
   * Uses both profile and player services; the PlayerServices here is the same singleton that
   * backs PlayerRemoteDataSource.
   */
  @Singleton
  @Provides
  fun provideProfileRemoteDatasource(profileServices: ProfileServices, playerServices: PlayerServices): ProfileRemoteDataSource {
    return ProfileRemoteDataSource(profileServices, playerServices)
  }
  
  @Singleton
  @Provides
  fun provideProfileRepository(remoteDataSource: ProfileRemoteDataSource): ProfileRepository {
    return ProfileRepository(remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun provideGuildServices( httpClient: HttpClient): AxieGuildServices {
    return AxieGuildServices("https://api.vendor.example/game-apis/axie", httpClient)
  }
  
  /**
   * Performance services share the common base URL and the single authenticated client like the
   * other services.
   */
  @Singleton
  @Provides
  fun providePlayerPerformanceServices( httpClient: HttpClient): PlayerPerformanceServices {
    return PlayerPerformanceServices("https://api.vendor.example/game-apis/axie", httpClient)
  }
  
  @Singleton
  @Provides
  fun provideGuildRemoteDataSource(guildServices: AxieGuildServices): AxieGuildRemoteDataSource {
    return AxieGuildRemoteDataSource(guildServices)
  }
  
  @Singleton
  @Provides
  fun provideGuildRepository(remoteDataSource: AxieGuildRemoteDataSource): AxieGuildRepository {
    return AxieGuildRepository(remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun provideDamageCalculatorRemoteDatasource(damageCalculatorServices: DamageCalculatorServices): DamageCalculatorRemoteDataSource {
    return DamageCalculatorRemoteDataSource(damageCalculatorServices)
  }
  
  @Singleton
  @Provides
  fun provideDamageCalculatorRepository(remoteDataSource: DamageCalculatorRemoteDataSource): DamageCalculatorRepository {
    return DamageCalculatorRepository(remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun provideMatchesRemoteDatasource(matchesServices: MatchesServices): MatchesRemoteDataSource {
    return MatchesRemoteDataSource(matchesServices)
  }
  
  @Singleton
  @Provides
  fun provideMatchesRepository(remoteDataSource: MatchesRemoteDataSource): MatchesRepository {
    return MatchesRepository(remoteDataSource)
  }
  
  @Singleton
  @Provides
  fun providePlayerPerformanceRemoteDatasource(playerPerformanceServices: PlayerPerformanceServices): PlayerPerformanceRemoteDataSource {
    return PlayerPerformanceRemoteDataSource(playerPerformanceServices)
  }
  
  /**
   * Binds the default implementation to the PlayerPerformanceRepository interface that
   * FilledProfileEnvironment asks for.
   */
  @Singleton
  @Provides
  fun providePlayerPerformanceRepository(remoteDataSource: PlayerPerformanceRemoteDataSource): PlayerPerformanceRepository {
    return DefaultPlayerPerformanceRepository(remoteDataSource)
  }
  
  /**
   * All settings managers read and write this one private SharedPreferences file, so their keys
   * share a single namespace and must not collide.
   */
  @Singleton
  @Provides
  fun provideFlowSettings(@ApplicationContext context: Context): FlowSettings {
    val sharedPreferences = context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
    // toFlowSettings wraps the blocking settings with the coroutine API, so managers can observe
    // stored values as flows.
    return AndroidSettings(sharedPreferences)
      .toFlowSettings()
  }
  
  /**
   * The overlay settings reach the energy calculator environment through this single manager.
   */
  @Singleton
  @Provides
  fun provideOverlaySettingsManager( settings: FlowSettings): OverlaySettingsManager {
    return OverlaySettingsManager( settings)
  }
  
  @Singleton
  @Provides
  fun provideDamageCalculatorSettingsManager( settings: FlowSettings): DamageCalculatorSettingsManager {
    return DamageCalculatorSettingsManager( settings)
  }
  
  /**
   * This one manager feeds the startup language load, the profile onboarding flag, the settings
   * screen and the open-app ad environment, so all of them see the same stored values.
   */
  @Singleton
  @Provides
  fun provideMiscSettingsManager( settings: FlowSettings): MiscellaneousSettingsManager {
    return MiscellaneousSettingsManager(settings)
  }
  
  @Singleton
  @Provides
  fun provideSubscriptionManager(httpClient: HttpClient): SubscriptionsManager {
    // Only release builds talk to RevenueCat; other builds use a fake manager.
    return if (BuildConfig.BUILD_TYPE == "release") {
      // Maps each offering package to the app's model: the identifier becomes id, the product
      // title and description become title and priceSubtitle, and price takes the formatted
      // string. A product priced at 4.99 therefore shows its store-formatted text, not a raw
      // number.
      RevenueCatSubscriptionsManager(httpClient, "tier1.offering.axie.galtezo.app") {
        SubscriptionOffering(id = it.identifier, title = it.product.title, price = it.product.price.formatted, priceSubtitle = it.product.description)
      }
    } else {
      // Debug and any other non-release build type end up here, so no real purchase call is made
      // from them.
      FakeSubscriptionsManager(false)
    }
  }
  
  /**
   * The debug flag is true only when the build type is exactly "debug". A build type named
   * "staging" would therefore sync with the flag false while still getting the fake subscriptions
   * manager, because that check compares against "release".
   */
  @Singleton
  @Provides
  fun provideSyncFCMToken(httpClient: HttpClient): SyncFCMToken {
    return GaltezoGameSyncFCMToken(
      BuildConfig.BUILD_TYPE == "debug",
      httpClient,
      GaltezoGameSyncFCMToken.TargetGame.Axie
    )
  }
  
  @Singleton
  @Provides
  fun provideDeeplinkGenerator(): DeepLinkGenerator {
    return FirebaseDynamicLinkDeepLinkGenerator()
  }
  
  @Provides
  @Singleton
  fun providesNotificationPreparer(): NotificationPreparer {
    return NotificationPreparer()
  }
  
  /**
   * Stores rating prompts in the shared settings file, using the shared Json for encoding and the
   * injected clock for time.
   */
  @Provides
  @Singleton
  fun provideAppRatingsSettingsManager( settings: FlowSettings, json: Json, clock: Clock): AppRatingsSettingsManager {
    return AppRatingsSettingsManager( settings, json, clock)
  }
  
  /**
   * One ratings manager over the stored rating state; AppRatingEnvironment is its only consumer in
   * this module.
   */
  @Provides
  @Singleton
  fun provideAppRatingsManager( appRatingsSettingsManager: AppRatingsSettingsManager): AppRatingsManager {
    return AppRatingsManager(appRatingsSettingsManager)
  }
  /**
   * The card list feature reads cards only through the repository, which combines local assets and
   * remote data.
   */
  @Provides
  @Singleton
  fun provideCardListEnvironment( cardRepository: AxieCardRepository): CardListEnvironment {
    return CardListEnvironment.production( cardsRepository = cardRepository)
  }
  @Provides
  @Singleton
  fun provideOriginCardListEnvironment(originCardRepository: AxieOriginCardRepository): OriginCardListEnvironment {
    return OriginCardListEnvironment.production(originCardRepository)
  }
  
  
  /**
   * This single rating environment is injected into the energy calculator, damage calculator and
   * filled profile environments, so they all act on one shared rating state.
   */
  @Provides
  @Singleton
  fun provideAppRatingEnvironment(tracker: AnalyticsTracker, appRatingsManager: AppRatingsManager): AppRatingEnvironment {
    return AppRatingEnvironment.production(tracker, appRatingsManager)
  }
  
  @Provides
  @Singleton
  fun provideEnergyCalculatorEnvironment( tracker: AnalyticsTracker, overlaySettingsManager: OverlaySettingsManager, appRatingEnvironment: AppRatingEnvironment): EnergyCalculatorEnvironment {
    return EnergyCalculatorEnvironment.production( tracker, overlaySettingsManager,  appRatingEnvironment)
  }
  
  /**
   * The empty profile environment reaches the axie, player and profile repositories and tracks
   * events through the shared tracker.
   */
  @Singleton
  @Provides
  fun provideEmptyProfileEnvironment(axieRepository: AxieRepository, playerRepository: PlayerRepository, profileRepository: ProfileRepository, tracker: AnalyticsTracker): EmptyProfileEnvironment {
    return EmptyProfileEnvironment.production(
      axieRepository = axieRepository,
      playerRepository = playerRepository,
      profileRepository = profileRepository,
      tracker = tracker
    )
  }
  
  /**
   * Built directly on the HttpClient with no services layer. FilledProfileEnvironment and
   * GuildDetailEnvironment both use this one instance.
   */
  @Singleton
  @Provides
  fun provideCurrencyRemoteDatasource(httpClient: HttpClient): CurrencyRemoteDatasource {
    return CurrencyRemoteDatasource(httpClient)
  }
  
  
  /**
   * Receives Reaktive's global io and main schedulers directly, not injected ones, so they cannot
   * be swapped through this graph. Its ShareEnvironment dependency pulls in the whole share chain
   * when this is first resolved.
   */
  @Singleton
  @Provides
  fun provideFilledProfileEnvironment(playerRepository: PlayerRepository, currencyRemoteDatasource: CurrencyRemoteDatasource, axieRepository: AxieRepository, matchesRepository: MatchesRepository, guildRepository: AxieGuildRepository, playerPerformanceRepository: PlayerPerformanceRepository, tracker: AnalyticsTracker, appRatingEnvironment: AppRatingEnvironment, shareEnvironment: ShareEnvironment): FilledProfileEnvironment {
    return FilledProfileEnvironment.production( ioScheduler = ioScheduler, mainScheduler = mainScheduler, playerRepository = playerRepository, axieRepository = axieRepository, matchesRepository = matchesRepository, guildRepository = guildRepository, playerPerformanceRepository = playerPerformanceRepository, currencyRemoteDatasource =  currencyRemoteDatasource, tracker = tracker, appRatingEnvironment = appRatingEnvironment, shareEnvironment = shareEnvironment)
  }
  
  /**
   * Depends on ProfileEnvironment, so resolving the player list also builds the empty and filled
   * profile environments.
   */
  @Singleton
  @Provides
  fun providePlayerListEnvironment(profileEnvironment: ProfileEnvironment, profileRepository: ProfileRepository, tracker: AnalyticsTracker): PlayerListEnvironment {
    return PlayerListEnvironment.production( profileEnvironment, profileRepository, tracker)
  }
  
  /**
   * Joins the empty and filled profile environments with wallet and onboarding callbacks.
   * PlayerListEnvironment is its consumer in this module.
   */
  @Singleton
  @Provides
  fun provideProfileEnvironment(
    profileRepository: ProfileRepository,
    emptyProfileEnvironment: EmptyProfileEnvironment,
    filledProfileEnvironment: FilledProfileEnvironment,
    miscellaneousSettingsManager: MiscellaneousSettingsManager,
    analyticsTracker: AnalyticsTracker,
  ): ProfileEnvironment {
    // The linked wallets and unlinking go to the singleton repository. Finishing the onboarding is
    // wrapped in a lambda, so the settings manager is called each time it is invoked, not once at
    // wiring.
    return ProfileEnvironment(
      emptyProfileEnvironment = emptyProfileEnvironment,
      filledProfileEnvironment = filledProfileEnvironment,
      getLinkedWallets = { Effect.suspendedResult { profileRepository.getLinkedWallets() } },
      unlinkWalletToProfile = profileRepository::unlinkWalletAddress,
      finishLinkProfileOnboarding = { miscellaneousSettingsManager.setHasLinkedProfileOnce(true) },
      analyticsTracker = analyticsTracker,
    )
  }
  
  /**
   * Combines the damage calculator repository with the axie repository, the tracker and the shared
   * rating environment.
   */
  @Singleton
  @Provides
  fun provideFilledDamageCalculatorEnvironment(
    damageCalculatorRepository: DamageCalculatorRepository,
    axieRepository: AxieRepository,
    tracker: AnalyticsTracker,
    appRatingEnvironment: AppRatingEnvironment,
  ): DamageCalculatorEnvironment {
    return DamageCalculatorEnvironment.production(
      damageCalculatorRepository,
      axieRepository,
      tracker,
      appRatingEnvironment
    )
  }
  
  /**
   * Groups the energy and damage calculator environments into one tools environment for
   * AppEnvironment.
   */
  @Singleton
  @Provides
  fun provideToolsEnvironment( energyCalculatorEnvironment: EnergyCalculatorEnvironment, damageCalculatorEnvironment: DamageCalculatorEnvironment): ToolsEnvironment {
    return ToolsEnvironment( energyCalculatorEnvironment, damageCalculatorEnvironment)
  }
  
  /**
   * The auth environment gets the same FullAuthTokenManager singleton that the HttpClient uses, so
   * tokens set during sign-in are the ones attached to API requests. The package name is read from
   * the running application.
   */
  @Singleton
  @Provides
  fun provideAuthEnvironment( application: Application, analyticsTracker: AnalyticsTracker, firebaseAuth: FirebaseAuth, httpClient: HttpClient, syncFCMToken: SyncFCMToken,  authTokenHolder: FullAuthTokenManager): AuthEnvironment {
    return AuthEnvironment.production(
      app = application,
      tracker = analyticsTracker,
      httpClient = httpClient,
      firebaseAuth = firebaseAuth,
      marketingEmailUrl = "https://vendor.example/passwordLessSignUp",
      packageName = application.packageName,
      syncFCMToken = syncFCMToken,
      authTokenManager = authTokenHolder
    )
  }
  
  /**
   * Scoped to the Axie subscription game value; it shares the single SubscriptionsManager, so the
   * release-or-fake choice above applies here too.
   */
  @Singleton
  @Provides
  fun provideSubscriptionEnvironment( subscriptionsManager: SubscriptionsManager, analyticsTracker: AnalyticsTracker,): SubscriptionEnvironment {
    return SubscriptionEnvironment.production(
      game = GaltezoGameSubscription.Axie,
      analyticsTracker = analyticsTracker,
      subscriptionsManager = subscriptionsManager,
    )
  }
  
  /**
   * The paywall uses the same subscriptions manager as the subscription and status environments,
   * so all three see one purchase state.
   */
  @Singleton
  @Provides
  fun providePaywallEnvironment(subscriptionsManager: SubscriptionsManager, analyticsTracker: AnalyticsTracker,): PaywallEnvironment {
    return PaywallEnvironment.production(
      subscriptionsManager = subscriptionsManager,
      eventTracker = analyticsTracker,
    )
  }
  
  /**
   * Gives the settings screen its subscription status from the shared manager.
   */
  @Singleton
  @Provides
  fun providesSubscriptionStatusEnvironment(subscriptionsManager: SubscriptionsManager) : SubscriptionStatusEnvironment {
    return SubscriptionStatusEnvironment.production(
      subscriptionsManager = subscriptionsManager
    )
  }
  
  /**
   * The share chain runs from services through the remote data source and repository to
   * ShareEnvironment, which FilledProfileEnvironment consumes.
   */
  @Singleton
  @Provides
  fun provideShareServices( httpClient: HttpClient): ShareServices {
    return ShareServices("https://api.vendor.example/game-apis/axie" , httpClient)
  }
  
  @Singleton
  @Provides
  fun provideShareRemoteDataSource(services: ShareServices): ShareRemoteDataSource {
    return ShareRemoteDataSource(services)
  }
  
  @Singleton
  @Provides
  fun provideShareRepository(remoteDataSource: ShareRemoteDataSource): ShareRepository {
    return ShareRepository(remoteDataSource)
  }
  
  /**
   * Like the filled profile environment, this passes Reaktive's global io and main schedulers to
   * the share feature.
   */
  @Singleton
  @Provides
  fun provideShareEnvironment( @ApplicationContext context: Context, shareRepository: ShareRepository, analyticsTracker: AnalyticsTracker): ShareEnvironment {
    return ShareEnvironment.production(ioScheduler, mainScheduler, shareRepository, analyticsTracker)
  }
  
  /**
   * A single publisher instance, so the settings environment and any other holder of it act on the
   * same toggle stream.
   */
  @Singleton
  @Provides
  fun provideToggleAutoLockPreventionPublisher() : ToggleAutoLockPreventionPublisher {
    return ToggleAutoLockPreventionPublisher()
  }
  
  /**
   * The settings feature gets the application context, the shared misc settings, the auto-lock
   * publisher and the subscription status.
   */
  @Singleton
  @Provides
  fun provideSettingsEnvironment(
    @ApplicationContext applicationContext: Context,
    miscellaneousSettingsManager: MiscellaneousSettingsManager,
    autoLockPreventionPublisher: ToggleAutoLockPreventionPublisher,
    subscriptionStatusEnvironment: SubscriptionStatusEnvironment,
  ): SettingsEnvironment {
    return SettingsEnvironment.production(
      applicationContext,
      userMiscSettings = miscellaneousSettingsManager,
      autoLockPreventionPublisher = autoLockPreventionPublisher,
      subscriptionStatusEnvironment = subscriptionStatusEnvironment,
    )
  }
  
  /**
   * The leaderboard opens guild details through GuildDetailEnvironment, which in turn needs the
   * filled profile environment.
   */
  @Singleton
  @Provides
  fun provideLeaderboardEnvironment(
    axieGuildRepository: AxieGuildRepository,
    guildDetailEnvironment: GuildDetailEnvironment,
  ): LeaderboardEnvironment {
    return LeaderboardEnvironment.production(
      guildDetailEnvironment = guildDetailEnvironment,
      guildRepository = axieGuildRepository,
    )
  }
  
  /**
   * Gets the same FilledProfileEnvironment singleton that ProfileEnvironment holds, so guild
   * detail and profile screens share one profile environment.
   */
  @Singleton
  @Provides
  fun provideGuildDetailEnvironment(
    guildRepository: AxieGuildRepository,
    currencyRemoteDatasource: CurrencyRemoteDatasource,
    filledProfileEnvironment: FilledProfileEnvironment,
    eventTracker: AnalyticsTracker,
  ): GuildDetailEnvironment {
    return GuildDetailEnvironment.production(
      guildRepository = guildRepository,
      currencyRemoteDatasource = currencyRemoteDatasource,
      filledProfileEnvironment = filledProfileEnvironment,
      eventTracker = eventTracker,
    )
  }
  
  /**
   * Collects the nine feature environments into the one AppEnvironment that the root store's
   * environment wraps.
   */
  @Singleton
  @Provides
  fun provideAppEnvironment(
    cardListEnvironment: CardListEnvironment,
    originCardListEnvironment: OriginCardListEnvironment,
    playerListEnvironment: PlayerListEnvironment,
    toolsEnvironment: ToolsEnvironment,
    subscriptionEnvironment: SubscriptionEnvironment,
    paywallEnvironment: PaywallEnvironment,
    authEnvironment: AuthEnvironment,
    settingsEnvironment: SettingsEnvironment,
    leaderboardEnvironment: LeaderboardEnvironment,
  ): AppEnvironment {
    return AppEnvironment(
      cardListEnvironment = cardListEnvironment,
      originCardListEnvironment  = originCardListEnvironment,
      playerListEnvironment = playerListEnvironment,
      toolsEnvironment = toolsEnvironment,
      paywallEnvironment = paywallEnvironment,
      authEnvironment = authEnvironment,
      subscriptionEnvironment = subscriptionEnvironment,
      settingsEnvironment = settingsEnvironment,
      leaderboardEnvironment = leaderboardEnvironment
    )
  }
  
  /**
   * Combines the ad publisher, remote config and misc settings for the open-app ad feature.
   */
  @Singleton
  @Provides
  fun provideOpenAppAdEnvironment(
    openAppAdPublisher: ShowOpenAppAdPublisher,
    miscellaneousSettingsManager: MiscellaneousSettingsManager,
    firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource
  ) : OpenAppAdEnvironment {
    return OpenAppAdEnvironment.production(
      openAppAdPublisher = openAppAdPublisher,
      firebaseRemoteConfigDatasource = firebaseRemoteConfigDatasource,
      miscellaneousSettingsManager = miscellaneousSettingsManager
    )
  }
  
  /**
   * Pairs the shared AppEnvironment with the ad environment, which lives only at the Android
   * level.
   */
  @Singleton
  @Provides
  fun provideAndroidAppEnvironment(
    appEnvironment: AppEnvironment,
    openAppAdEnvironment: OpenAppAdEnvironment
  ) : AndroidAppEnvironment {
    return AndroidAppEnvironment(appEnvironment, openAppAdEnvironment)
  }
  
  /**
   * The only root store: it starts from a default AndroidAppState and runs the Android reducer
   * against this environment. As a singleton, it is the whole app's single state holder.
   */
  @Singleton
  @Provides
  fun provideAndroidAppStore( androidAppEnvironment: AndroidAppEnvironment,): Store<AndroidAppState, AndroidAppAction> {
    return Store(AndroidAppState(), AndroidAppState.reducer, androidAppEnvironment)
  }
  
  /**
   * Unscoped, so each injection calls derived again on the single root store. The lens picks
   * appState out of the Android state, and the prism maps AppAction values into and out of
   * AndroidAppAction.
   */
  @Provides
  fun provideAppStore(store: Store<AndroidAppState, AndroidAppAction>): Store<AppState, AppAction> {
    return store.derived(
      lens = AndroidAppState.appState,
      prism = AndroidAppAction.appAction,
    )
  }
  /**
   * The default FirebaseAuth instance, shared by the auth environment.
   */
  @Singleton
  @Provides
  fun provideFirebaseAuth(): FirebaseAuth {
    return Firebase.auth
  }
  
  /**
   * The backend token manager is built on a FirebaseAuthTokenManager passed as its first auth
   * manager. This single instance is shared by the HttpClient and the auth environment.
   */
  @Singleton
  @Provides
  fun provideGaltezoAuthManager( ): FullAuthTokenManager {
    return GaltezoBackendAuthTokenManager( firstAuthManager = FirebaseAuthTokenManager())
  }
  
  /**
   * Every service, the active-user use case, the currency source, the subscriptions manager, the
   * FCM token sync and the auth environment share this client. Each request carries the token
   * manager's auth and the language shortName header captured when the client was built.
   */
  @Singleton
  @Provides
  fun provideHttpClient( authManager: FullAuthTokenManager, appLanguage: AppLanguage): HttpClient {
    return ServerBuilder.getClient(authTokenManager = authManager, headerLanguage = appLanguage.shortName)
  }
  
  /**
   * The card and origin card remote sources are both built on the same AxieCardServices singleton.
   */
  @Singleton
  @Provides
  fun provideRemoteCardDataSource( cardServices: AxieCardServices): AxieCardRemoteDataSource {
    return AxieCardRemoteDataSource( cardServices)
  }
  
  @Singleton
  @Provides
  fun provideRemoteOriginCardDataSource(cardServices: AxieCardServices): AxieOriginCardRemoteDataSource {
    return AxieOriginCardRemoteDataSource(cardServices)
  }
}
