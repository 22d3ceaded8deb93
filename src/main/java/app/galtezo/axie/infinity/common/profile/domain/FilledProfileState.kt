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

/**
 * Sub-states are kept partial and assembled by the companion lenses. The defaults for matchesState
 * and performanceReport read playerInfo and itsMyself only at construction, so a later copy()
 * changing those fields does not update them.
 */
internal data class FilledProfileState(
    val playerInfo: PlayerInfo,
    val itsMyself: Boolean,
    val isFavorite: Boolean,
    val route: ProfileInternalRoute.FilledProfile = ProfileInternalRoute.FilledProfile.Overview(),
    val refreshingPlayerInfo: Boolean = false,
    val overviewState: PartialProfileOverviewState = PartialProfileOverviewState(),
    val matchesState: PartialMatchesListState = PartialMatchesListState(playerInfo.walletAddress),
    val guildSearch: GuildSearchState? = null,
    val performanceReport: PartialPlayerPerformanceReportState = PartialPlayerPerformanceReportState(itsMyself = itsMyself),
    val appRatingsState: AppRatingsState = AppRatingsState(AppRatingsEvents.Trigger.Profile),
) {
    /**
     * Each getter builds a new Lens on every access.
     */
    companion object {
        /**
         * The report is read through the performanceReport lens, so it shares playerInfo and the
         * SLP ratio with the overview. set writes both overviewState and performanceReport, and
         * leaves playerInfo and itsMyself untouched.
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
         * Like overview, set also overwrites performanceReport, so whichever of the two lenses was
         * set last decides the stored report.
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
         * A null guildSearch passes through both get and set unchanged.
         */
        val guildSearch: Lens<FilledProfileState, GuildSearchState?>
            get() = Lens(
                get = { it.guildSearch },
                set = { source, state -> source.copy(guildSearch = state) },
            )

        /**
         * Rebuilds the full report from the partial one plus the shared fields: address and name
         * from playerInfo, itsMyself, and slpToUsdRatio from overviewState. set keeps only
         * focus.toPartialState(), so playerInfo, itsMyself and overviewState are never written
         * back through this lens.
         */
        val performanceReport: Lens<FilledProfileState, PlayerPerformanceReportState>
            get() = Lens(
                get = { state ->
                    val playerPerformance = state.performanceReport
                    val overview = state.overviewState

                    PlayerPerformanceReportState(
                        playerAddress = state.playerInfo.walletAddress,
                        itsMyself = state.itsMyself,
                        player = state.playerInfo.name,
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

        val appRating: Lens<FilledProfileState, AppRatingsState>
            get() = Lens(
                get = { it.appRatingsState },
                set = { source, focus -> source.copy(appRatingsState = focus) },
            )
    }
}
