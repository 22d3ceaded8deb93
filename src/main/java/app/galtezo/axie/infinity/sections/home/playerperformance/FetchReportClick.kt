/*
 * Wraps a view store as a no-argument callback, so a click handler can send the FetchReport action
 * without holding the store itself.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import com.galtezo.mgframework.compose.architecture.ViewStore

internal class FetchReportClick(
    private val store: ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
) : () -> Unit {
    override fun invoke() {
        // Each call sends one action and this class keeps no state, so repeated clicks send
        // repeated actions.
        store.send(PlayerPerformanceReportAction.FetchReport)
    }
}
