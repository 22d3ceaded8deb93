/*
 * Holds the state of a loaded player profile, builds a production environment that turns
 * repository calls and analytics into effects, and combines the reducers that drive the screen.
 * The state keeps partial child states, and the companion lenses build full child states by
 * joining them with shared fields: player info, the self flag, the SLP-to-USD ratio and the
 * performance report. On write-back, each lens splits the child state into its own partial state
 * again. The profile-level reducer handles refresh, guild unlinking, favourites and navigation.
 * The overview, matches, guild-search and app-ratings reducers run through pullbacks over those
 * lenses and the matching FilledProfileAction accessors. Network effects subscribe on the IO
 * scheduler and deliver their result actions on the main scheduler.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.matchesList.PartialMatchesListState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerperformance.PartialPlayerPerformanceReportState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guildsearch.data.events.GuildAnalyticEvents
import app.galtezo.axie.infinity.common.guildsearch.data.events.GuildAnalyticsProperties
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.guildsearch.mvi.reducer
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.reducer
import app.galtezo.axie.infinity.common.player.data.PlayerRepository
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.analytics.PlayerPerformanceEvents
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailEvent
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.analytics.HomeProperties
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction.*
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.reducer
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.utils.identity
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.toInstant

/**
 * The matchesState and performanceReport defaults are computed from playerInfo and itsMyself at
 * construction, so they start out matching the profile being shown.
 */
data class FilledProfileState(
    val playerInfo: PlayerInfo,
    val itsMyself: Boolean,
    val isFavorite: Boolean,
    val route: ProfileInternalRoute.FilledProfile = ProfileInternalRoute.FilledProfile.Overview(),
    val refreshingPlayerInfo: Boolean = false,
    val overviewState: PartialProfileOverviewState = PartialProfileOverviewState(),
    val matchesState: PartialMatchesListState = PartialMatchesListState(playerInfo.walletAddress),
    val guildSearch: GuildSearchState? = null,
    val performanceReport: PartialPlayerPerformanceReportState = PartialPlayerPerformanceReportState(itsMe = itsMyself),
    val appRatingsState: AppRatingsState = AppRatingsState(AppRatingsEvents.Trigger.Profile),
) {
    /**
     * Lenses that let child reducers work on a full state while this class stores only the partial
     * pieces plus the shared fields.
     */
    companion object {
        /**
         * get builds the report through the performanceReport lens, so the overview sees the
         * current wallet, name and SLP ratio. set writes back only overviewState and
         * performanceReport, so changes the overview reducer makes to playerInfo or itsMyself are
         * not kept.
         */
        val overview: Lens<FilledProfileState, ProfileOverviewState>
            get() = Lens(
                get = { state ->
                    val overviewState = state.overviewState
                    val performanceReportState = Companion.performanceReport.get(state)

                    ProfileOverviewState(
                        playerInfo = state.playerInfo,
                        itsMyself = state.itsMyself,
                        playerPerformance = performanceReportState,
                        slpToUsdRatio = overviewState.slpToUsdRatio,
                        slpSummary = overviewState.slpSummary,
                        axies = overviewState.axies,
                        axieDetail = overviewState.axieDetail,
                        route = overviewState.route,
                    )
                },
                set = { source, focus ->
                    source.copy(
                        overviewState = focus.toPartialState(),
                        performanceReport = focus.playerPerformance.toPartialState(),
                    )
                },
            )

        /**
         * Shares the same performance report as the overview lens, so a report loaded or changed
         * on one tab is seen by the other. As with the overview lens, set stores only matchesState
         * and the report.
         */
        val matches: Lens<FilledProfileState, MatchesListState>
            get() = Lens(
                get = { state ->
                    val matchesState = state.matchesState
                    val performanceReportState = Companion.performanceReport.get(state)

                    MatchesListState(
                        userAddress = matchesState.userAddress,
                        playerPerformance = performanceReportState,
                        matches = matchesState.matches,
                        matchesSummary = matchesState.matchesSummary,
                        paginationState = matchesState.paginationState,
                        filter = matchesState.filter,
                        route = matchesState.route,
                    )
                },
                set = { source, focus ->
                    source.copy(
                        matchesState = focus.toPartialState(),
                        performanceReport = focus.playerPerformance.toPartialState(),
                    )
                },
            )

        /**
         * A null value means the guild search is closed; the profile reducer sets it to a fresh
         * state on open and back to null on close.
         */
        val guildSearch: Lens<FilledProfileState, GuildSearchState?>
            get() = Lens(
                get = { it.guildSearch },
                set = { source, state -> source.copy(guildSearch = state) },
            )

        /**
         * Walletid, itsMe and profileName come from playerInfo, and slpUsdRatio comes from
         * overviewState on every read. set keeps only what toPartialState takes, so edits to those
         * derived fields are dropped.
         */
        val performanceReport: Lens<FilledProfileState, PlayerPerformanceReportState>
            get() = Lens(
                get = { state ->
                    val playerPerformance = state.performanceReport
                    val overview = state.overviewState

                    PlayerPerformanceReportState(
                        walletId = state.playerInfo.walletAddress,
                        itsMe = state.itsMyself,
                        profileName = state.playerInfo.name,
                        slpUsdRatio = overview.slpToUsdRatio,
                        report = playerPerformance.report,
                        shareState = playerPerformance.shareState,
                    )
                },
                set = { source, focus ->
                    source.copy(
                        performanceReport = focus.toPartialState(),
                    )
                },
            )

        /**
         * A plain field lens, with no shared fields mixed in.
         */
        val appRating: Lens<FilledProfileState, AppRatingsState>
            get() = Lens(
                get = { it.appRatingsState },
                set = { source, focus -> source.copy(appRatingsState = focus) },
            )
    }
}

/**
 * Each fetch is wrapped in Effect.suspendedResult, and no scheduler is applied here; the reducer
 * adds subscribeOn and observeOn at the call site.
 */
fun FilledProfileEnvironment.Companion.production(
  ioScheduler: Scheduler,
  mainScheduler: Scheduler,
  playerRepository: PlayerRepository,
  axieRepository: AxieRepository,
  matchesRepository: MatchesRepository,
  guildRepository: AxieGuildRepository,
  playerPerformanceRepository: PlayerPerformanceRepository,
  currencyRemoteDatasource: CurrencyRemoteDatasource,
  tracker: AnalyticsTracker,
  appRatingEnvironment: AppRatingEnvironment,
  shareEnvironment: ShareEnvironment
): FilledProfileEnvironment = object : FilledProfileEnvironment {
  override val shareEnvironment: ShareEnvironment = shareEnvironment
  override val appRatingEnvironment: AppRatingEnvironment = appRatingEnvironment
  override val ioScheduler: Scheduler = ioScheduler
  override val mainScheduler: Scheduler = mainScheduler

  override fun getPlayerInfo(walletAddress: String): Effect<PlayerInfo> =
    Effect.suspendedResult { playerRepository.getPlayerInfo(walletAddress) }

  // An axie owner is looked up as a player, using the owner id as the wallet address.
  override fun getAxieOwner(ownerId: String): Effect<PlayerInfo> = getPlayerInfo(ownerId)

  override fun getPlayerAxies(walletAddress: String): Effect<List<PlayerAxieBasics>> =
    Effect.suspendedResult { playerRepository.getPlayerAxies(walletAddress) }

  override fun getAxieDetails(axieId: String): Effect<AxieInfoBasics> =
    Effect.suspendedResult { axieRepository.getAxieInfo(axieId) }

  // Example: history entries with slp 100, 70 and 50 give two daily entries, 30 and 20. With fewer
  // than two history entries the daily list is empty, and the summary gets null for the last and
  // day-ago values, 0 for both averages and 0 days.
  override fun getSlpSummary(playerInfo: PlayerInfo): Effect<SLPSummary> =
    Effect.suspendedResult { playerRepository.getPlayerHistory(playerInfo.walletAddress) }
      .map { history ->
        // SLP gained between each history entry and the one following it
        val dailyHistory = history.zip(history.drop(1)).map { (current, next) ->
          current.copy(current.slp - next.slp)
        }
        // The first daily entry is treated as the latest, so the history is read newest first.
        val lastEntryDate = dailyHistory.firstOrNull()?.createdAt?.toInstant()
        // First entry that lies more than 24 hours before the latest one
        val dayAgoEntry = lastEntryDate?.let { latest ->
          dailyHistory.firstOrNull { (latest - it.createdAt.toInstant()).inWholeHours > 24L }
        }
        // Null when the daily list is empty.
        val lastSlp = dailyHistory.firstOrNull()?.slp
        // Null if no entry is more than 24 whole hours older than the latest; an entry exactly 24
        // hours old does not count.
        val dayAgoSlp = dayAgoEntry?.slp
        // Integer division, so 30 and 20 average to 25, while 30 and 21 also give 25. The empty
        // check avoids dividing by zero.
        val averageSlp = if (dailyHistory.isNotEmpty()) {
          dailyHistory.sumOf { it.slp } / dailyHistory.size
        } else {
          0
        }
        // Counts daily differences, which is one less than the number of history entries.
        val days = dailyHistory.size
        // Averages at most the seven newest daily entries, or fewer if the history is shorter.
        val weekAverageSlp = if (dailyHistory.isNotEmpty()) {
          val lastWeek = dailyHistory.take(7)
          lastWeek.sumOf { it.slp } / lastWeek.size
        } else {
          0
        }
        // Arguments are positional, so their order must match the SLPSummary constructor. The
        // claimable and total SLP and the next claim come from playerInfo, not from the history.
        SLPSummary(
          lastSlp,
          dayAgoSlp,
          averageSlp,
          days,
          weekAverageSlp,
          playerInfo.claimableSlp,
          playerInfo.slp,
          playerInfo.nextClaim
        )
      }

  // Passes a one-minute duration to the datasource and converts its coroutine stream to an
  // observable, so the effect can emit more than once.
  override fun observeSlpToUsdRatio(): Effect<Float> =
    currencyRemoteDatasource.realtimeSlpToUsd(1.minutes).asObservable().eraseToEffect()

  override fun getMatches(wallet: String, page: Int, pageSize: Int): Effect<Pair<List<Match>, MatchesSummary>> =
    Effect.suspendedResult { matchesRepository.getMatchesByWallet(wallet, page, pageSize) }

  override fun searchGuild(query: String): Effect<List<AxieGuild>> =
    Effect.suspendedResult { guildRepository.searchAxieGuild(query) }

  override fun setPlayerGuild(walletAddress: String, guild: AxieGuild): Effect<Unit> =
    Effect.suspendedResult { guildRepository.setPlayerGuild(walletAddress, guild) }

  override fun deletePlayerGuild(walletAddress: String, guild: AxieGuild): Effect<Unit> =
    Effect.suspendedResult { guildRepository.deletePlayerGuild(walletAddress, guild) }

  // Unlike the other calls, this one is a suspend function that returns a Result directly instead
  // of an Effect.
  override suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport> =
    playerPerformanceRepository.fetchReport(walletId)

  // The trigger is fixed to the player profile and the report type to daily, whatever screen the
  // call comes from.
  override fun trackOpenReport(walletId: String, name: String, rank: Int) {
    tracker.trackEvent(
      PlayerPerformanceEvents.DidOpenPlayerPerformanceReport(
        PlayerPerformanceEvents.Trigger.PlayerProfile,
        PlayerPerformanceEvents.ReportType.Daily,
        rank,
        walletId,
        name,
        true
      )
    )
  }

  // After the unlink event, the wallet user property is cleared to null.
  override fun trackDidUnlinkGameProfile(playerInfo: PlayerInfo) {
    tracker.trackEvent(HomeEvent.DidUnlinkGameProfile(playerInfo.walletAddress, playerInfo.name))
    tracker.trackProperty(HomeProperties.ProfileRoninWallet(null))
  }

  override fun trackDidTapAxieDetails(
    axieId: String,
    axieOwner: String,
    axieName: String,
    isOwnedAxie: Boolean,
    from: AxieDetailOrigin
  ) {
    tracker.trackEvent(AxieDetailEvent.DidTapAxieDetails(axieId, axieOwner, axieName, isOwnedAxie, from))
  }

  // Linking records the event and sets the guild-name user property; unlinking clears that
  // property to null.
  override fun trackGuildLinked(guild: AxieGuild) {
    tracker.trackEvent(GuildAnalyticEvents.DidLinkGuildToProfile(guild))
    trackGuildProperty(guild.name)
  }

  override fun trackUnlinkGuild(guild: AxieGuild) {
    tracker.trackEvent(GuildAnalyticEvents.DidUnlinkGuildToProfile(guild))
    trackGuildProperty(null)
  }

  override fun trackGuildProperty(guildName: String?) {
    tracker.trackProperty(GuildAnalyticsProperties.ProfileGuildName(guildName))
  }

  override fun trackProfileProperty(walletAddress: String?) {
    tracker.trackProperty(HomeProperties.ProfileRoninWallet(walletAddress))
  }
}

/**
 * Reducer.combine joins the profile-level reducer with the four pulled-back child reducers. App
 * ratings get only env.appRatingEnvironment, while the others receive the whole environment
 * through identity.
 */
val FilledProfileState.Companion.reducer: Reducer<FilledProfileState, FilledProfileAction, FilledProfileEnvironment>
  get() = Reducer.combine(
    Reducer { state, action, env ->
      when (action) {
        // refreshingPlayerInfo stays true until PlayerInfoSuccess or PlayerInfoError arrives. The two
        // overview fetches are sent as ProfileOverview actions, which this reducer passes through
        // unchanged for the overview reducer to handle.
        RefreshState -> withEffect(
          state.copy(refreshingPlayerInfo = true), Effect.merge(
            Effect(ProfileOverview(ProfileOverviewAction.FetchSlpSummary)),
            Effect(ProfileOverview(ProfileOverviewAction.FetchPlayerAxies)),
            env.getPlayerInfo(state.playerInfo.walletAddress)
              .map { PlayerInfoSuccess(it) }
              .catch { PlayerInfoError }
              .subscribeOn(ioScheduler)
              .observeOn(mainScheduler)
              .eraseToEffect()
          )
        )
        is PlayerInfoSuccess -> withEffect(
          state.copy(playerInfo = action.playerInfo, refreshingPlayerInfo = false),
          Effect.fireAndForget {
            // The guild name is null when the refreshed player has no guild, which clears the
            // property.
            val guildName = action.playerInfo.guild?.name
            env.trackGuildProperty(guildName)
            env.trackProfileProperty(action.playerInfo.walletAddress)
          }
        )
        // A failed refresh clears both analytics properties, and the cached playerInfo stays in
        // place.
        PlayerInfoError -> withEffect(
          state.copy(refreshingPlayerInfo = false),
          Effect.fireAndForget {
            env.trackGuildProperty(null)
            env.trackProfileProperty(null)
          }
        )

        // State is unchanged; only the analytics event is emitted.
        UnlinkWallet -> withEffect(
          state,
          Effect.fireAndForget {
            env.trackDidUnlinkGameProfile(state.playerInfo)
          }
        )

        is DeletePlayerGuild -> withEffect(
          state.copy(guildSearch = GuildSearchState()),
          env.deletePlayerGuild(action.walletAddress, action.guild)
            .map { DeletePlayerGuildSuccess(action.guild) }
            .catch { DeletePlayerGuildError }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .eraseToEffect()
        )
        is DeletePlayerGuildSuccess -> withEffect(
          state,
          Effect.merge(
            Effect(RefreshState),
            Effect.fireAndForget {
              // Tracking runs only after the delete succeeds. The merged RefreshState reloads the
              // player info, so the removed guild disappears from the profile.
              env.trackUnlinkGuild(action.guild)
            }
          )
        )
        is DeletePlayerGuildError -> withNoEffect(state)
        is ToggleFavorite -> withNoEffect(state.copy(isFavorite = action.isFavorite))
        is ProfileOverview -> withNoEffect(state)
        is MatchesList -> withNoEffect(state)
        // Opening always starts from a fresh search state, dropping any earlier query or results.
        OpenGuildSearch -> withNoEffect(
          state.copy(guildSearch = GuildSearchState())
        )
        // Setting null hides the search.
        CloseGuildSearch -> withNoEffect(state.copy(guildSearch = null))
        is GuildSearch -> when (action.action) {
          is GuildSearchAction.ConfirmGuildSuccess -> withEffect(
            state, Effect.merge(
              Effect(RefreshState),
              Effect(CloseGuildSearch)
            )
          )
          else -> withNoEffect(state)
        }
        is SetNavigation -> {
          // The parent keeps the route, and the inner route is also forwarded to the selected
          // child as its own SetNavigation, so both levels stay in step. For example,
          // MatchStats(r) leads to MatchesListAction.SetNavigation(r).
          val newState = state.copy(route = action.route)
          // The when covers both FilledProfile route kinds without an else, so adding a route kind
          // means adding a branch here.
          val newEffect: Effect<FilledProfileAction> = when (val route = action.route) {
            is ProfileInternalRoute.FilledProfile.MatchStats -> {
              // The embedded action passes through this reducer unchanged and is handled by the
              // matches reducer.
              Effect(FilledProfileAction.matches.embed(MatchesListAction.SetNavigation(route.route)))
            }
            is ProfileInternalRoute.FilledProfile.Overview -> {
              // Same as above, but for the overview reducer.
              Effect(FilledProfileAction.overview.embed(ProfileOverviewAction.SetNavigation(route.route)))
            }
          }

          // The route change and the forwarded child navigation happen together, so the tab and
          // its inner screen update at the same time.
          withEffect(newState, newEffect)
        }
        is FilledProfileAction.AppRating -> withNoEffect(state)
      }
    },
    ProfileOverviewState.reducer.pullback(
      FilledProfileState.overview,
      FilledProfileAction.overview,
      ::identity
    ),
    MatchesListState.reducer.pullback(
      FilledProfileState.matches,
      FilledProfileAction.matches,
      ::identity,
    ),
    GuildSearchState.reducer.optional()
      .pullback(
        FilledProfileState.guildSearch,
        FilledProfileAction.guildSearch,
        ::identity,
      ),
    AppRatingsState.reducer.pullback(
      FilledProfileState.appRating,
      FilledProfileAction.appRating,
      { it.appRatingEnvironment }
    )
  )
