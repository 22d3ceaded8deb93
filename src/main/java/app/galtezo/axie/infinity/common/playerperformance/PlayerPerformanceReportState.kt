/*
 * Holds the full report screen state and the reducer that drives it. FetchReport sets Loading and
 * starts a suspended fetch on the IO scheduler, and its result comes back on the main scheduler as
 * one of three outcome actions. Each outcome stores the matching resource and fires an open-report
 * tracking call. ShareReport builds a ShareState from the current report. Share actions also pass
 * through the pulled-back ShareState reducer via the share lens and prism. NavigateBack or
 * ClearShareReport set the share state back to null.
 */
package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.share.ShareState
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.playerperformance.data.EmptyPlayerPerformanceReportException
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSection
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.data.SharePeriod
import app.galtezo.axie.infinity.common.share.playerPerformance.analytics.SharePlayerPerformanceEvent
import app.galtezo.axie.infinity.common.share.playerPerformance.analytics.SharePlayerPerformanceEventManager
import app.galtezo.axie.infinity.common.share.reducer
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import java.util.UUID

/**
 * walletId serves as the fetch key, the tracked wallet and the share ronin address; shareState
 * stays null while sharing is closed.
 */
data class PlayerPerformanceReportState(
    val walletId: String,
    val itsMe: Boolean,
    val profileName: String,
    val slpUsdRatio: Float,
    val report: PlayerPerformanceReportResource = PlayerPerformanceReportResource.Idle,
    val shareState: ShareState? = null
) {
    /**
     * Drops walletId, profileName and slpUsdRatio, keeping only the fields
     * PartialPlayerPerformanceReportState holds.
     */
    fun toPartialState() = PartialPlayerPerformanceReportState(report, itsMe, shareState)

    companion object {
        // Lens over report; set returns a copy through the data class copy, so the source state is
        // not modified.
        val report: Lens<PlayerPerformanceReportState, PlayerPerformanceReportResource>
            get() = Lens<PlayerPerformanceReportState, PlayerPerformanceReportResource>(
                get = PlayerPerformanceReportState::report,
                set = { source, focus -> source.copy(report = focus) }
            )

        // Lens the share pullback focuses through; its focus is nullable because shareState is
        // null until ShareReport sets it.
        val share: Lens<PlayerPerformanceReportState, ShareState?>
            get() = Lens<PlayerPerformanceReportState, ShareState?>(
                get = PlayerPerformanceReportState::shareState,
                set = { source, state -> source.copy(shareState = state) }
            )
    }
}

/**
 * Combines the report reducer with the pulled-back share reducer, so a Share action is seen both
 * by the local when-branch and by the share reducer.
 */
val PlayerPerformanceReportState.Companion.reducer: Reducer<PlayerPerformanceReportState, PlayerPerformanceReportAction, PlayerPerformanceReportEnvironment>
    get() = Reducer.combine(
        Reducer { state, action, env ->
            when (action) {
                // Loading is stored before the fetch starts, and the lambda captures walletId from
                // the state at dispatch time. The fetch is subscribed on ioScheduler, and the
                // outcome action is delivered on mainScheduler.
                PlayerPerformanceReportAction.FetchReport -> withEffect(state.copy(report = PlayerPerformanceReportResource.Loading), Effect.suspendedResult {
                    env.fetchReport(state.walletId)
                }.map<PlayerPerformanceReportAction> { PlayerPerformanceReportAction.ReportFetchSuccess(it) }
                    .catch {
                        // A failure of type EmptyPlayerPerformanceReportException becomes the
                        // empty outcome, and any other failure becomes the generic error, so every
                        // failed fetch still yields an action.
                        if (it is EmptyPlayerPerformanceReportException) {
                            PlayerPerformanceReportAction.ReportFetchEmptyError
                        } else {
                            PlayerPerformanceReportAction.ReportFetchGenericError
                        }
                    }.subscribeOn(env.ioScheduler)
                    .observeOn(env.mainScheduler)
                    .eraseToEffect())
                // An empty report is still tracked as an open, with daysWithMatches fixed at 0.
                PlayerPerformanceReportAction.ReportFetchEmptyError -> withEffect(state.copy(report = PlayerPerformanceReportResource.EmptyReport),
                        Effect.fireAndForget {
                            env.trackOpenReport(
                                playerWalletId = state.walletId,
                                profileName = state.profileName,
                                daysWithMatches = 0
                            )
                        })
                // Tracks exactly like the empty case; only the stored Error resource tells the two
                // apart.
                PlayerPerformanceReportAction.ReportFetchGenericError -> withEffect(state.copy(report = PlayerPerformanceReportResource.Error),
                        Effect.fireAndForget {
                            env.trackOpenReport(
                                playerWalletId = state.walletId,
                                profileName = state.profileName,
                                daysWithMatches = 0
                            )
                        })
                is PlayerPerformanceReportAction.ReportFetchSuccess -> withEffect(state.copy(report = PlayerPerformanceReportResource.Success(action.report)),
                        Effect.fireAndForget {
                            // Without a PeriodMatches section in the report, 0 is tracked. Its
                            // match count is tracked as daysWithMatches.
                            env.trackOpenReport(
                                playerWalletId = state.walletId,
                                profileName = state.profileName,
                                daysWithMatches = action.report.sections
                                    .filterIsInstance<PlayerPerformanceSection.PeriodMatches>()
                                    .firstOrNull()?.data?.matches?.size ?: 0
                            )
                        })
                is PlayerPerformanceReportAction.Share -> {
                    // Only NavigateBack closes sharing here. Other share actions leave this
                    // reducer's state unchanged and are handled only by the pulled-back share
                    // reducer.
                    when (action.action) {
                        ShareAction.NavigateBack -> withNoEffect(state.copy(shareState = null))
                        else -> withNoEffect(state)
                    }
                }
                // Each ShareReport replaces any open share state with a new one that has a fresh
                // random funnelId, a Daily period, and a DAILY, VERTICAL event. matches is the
                // size of the first PeriodMatches section's list, and only when the report is
                // Success. For example, while Loading, or on a Success without that section, it is
                // 0.
                PlayerPerformanceReportAction.ShareReport -> {
                    withNoEffect(state.copy(
                        shareState = ShareState(
                            walletId = state.walletId,
                            period = SharePeriod.Daily,
                            shareEvent = SharePlayerPerformanceEventManager(
                                funnelId = UUID.randomUUID().toString(),
                                type = SharePlayerPerformanceEvent.Type.DAILY,
                                layout = SharePlayerPerformanceEvent.Layout.VERTICAL,
                                matches = (state.report as? PlayerPerformanceReportResource.Success)?.report?.sections
                                    ?.filterIsInstance<PlayerPerformanceSection.PeriodMatches>()
                                    ?.firstOrNull()?.data?.matches?.size ?: 0,
                                roninAddress = state.walletId,
                                profileName = state.profileName,
                                itsMe = state.itsMe
                            ),
                        )
                    ))
                }
                // Same reset as NavigateBack, but dispatched directly rather than wrapped in a
                // ShareAction.
                PlayerPerformanceReportAction.ClearShareReport -> withNoEffect(state.copy(shareState = null))
            }
        },
        ShareState.reducer.pullback(
            state = PlayerPerformanceReportState.share,
            action = PlayerPerformanceReportAction.share,
            environment = { it.shareEnvironment }
        )
    )
