/*
 * Actions the report reducer handles. FetchReport starts a load, and its effect answers with one
 * of the three fetch outcomes. ShareReport and ClearShareReport open and close sharing, and Share
 * wraps actions meant for the embedded share reducer.
 */
package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.share.ShareAction

import com.galtezo.mgframework.architecture.Prism

sealed interface PlayerPerformanceReportAction {
    object FetchReport: PlayerPerformanceReportAction
    data class ReportFetchSuccess(val report: PlayerPerformanceReport): PlayerPerformanceReportAction
    object ReportFetchGenericError: PlayerPerformanceReportAction
    object ReportFetchEmptyError: PlayerPerformanceReportAction

    object ShareReport: PlayerPerformanceReportAction
    object ClearShareReport: PlayerPerformanceReportAction
    data class Share(val action: ShareAction): PlayerPerformanceReportAction

    companion object {
        /**
         * Prism used by the reducer's pullback: embed wraps a ShareAction in Share, and extract
         * returns the inner action only for Share and null for every other action.
         */
        val share: Prism<PlayerPerformanceReportAction, ShareAction>
            get() = Prism<PlayerPerformanceReportAction, ShareAction>(
                embed = { Share(it) },
                extract = {
                    if (it is Share) {
                        it.action
                    } else null
                }
            )
    }
}
