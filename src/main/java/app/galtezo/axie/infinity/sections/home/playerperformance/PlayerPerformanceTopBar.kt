/*
 * Builds the top app bar for the player performance screen, with an up action that calls onBack.
 * When the report is a Success, the bar also shows a share button linked to ShareDailyReport.
 * Navigation follows the wallet id inside shareState: becoming active sends ShareReport and
 * becoming inactive sends ClearShareReport, so the store handles both entering and leaving. The
 * share screen runs on a child store derived from store. Its Lens reads shareState and writes it
 * back with copy. Its Prism wraps each ShareAction in Share and, through a safe cast, gives null
 * for every other parent action.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportResource
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareState
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.sections.share.ShareDailyReport

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * viewStore is used to read state and send actions during composition. store is passed separately
 * so that a scoped child store can be derived for the share destination.
 */
@Composable
internal fun PlayerPerformanceTopBar(
    onBack: () -> Unit,
    viewStore: ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    store: Store<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
) {
    BackAndTitleTopAppBar(
        title = "",
        actions = {
            if (viewStore.state.report is PlayerPerformanceReportResource.Success) {
                // The binding maps the state to shareState?.walletId, so the link is tied to
                // whether a share wallet id is present. The destination receives that value as a
                // non-null String binding.
                NavigationLink(
                    binding = viewStore
                        .actionlessBinding { it.shareState?.walletId },
                    onNavigate = { isActive: Boolean ->
                        if (isActive) {
                            // An active link sends ShareReport, the same action the icon button
                            // sends.
                            viewStore.send(PlayerPerformanceReportAction.ShareReport)
                        } else { // Clear share report
                            // An inactive link sends ClearShareReport, so the shareState that
                            // drives the binding can be reset.
                            viewStore.send(PlayerPerformanceReportAction.ClearShareReport)
                        }
                    },
                    destination = { isActive, shareWalletId: Binding<String> ->
                        ShareDailyReport(
                            walletId = shareWalletId.value,
                            store = store.derived(
                                Lens(
                                    { state: PlayerPerformanceReportState -> state.shareState },
                                    { source: PlayerPerformanceReportState, state: ShareState? ->
                                        source.copy(shareState = state)
                                    }
                                ),
                                Prism(
                                    { action: ShareAction -> PlayerPerformanceReportAction.Share(action) },
                                    { action: PlayerPerformanceReportAction ->
                                        (action as? PlayerPerformanceReportAction.Share)?.action
                                    }
                                )
                            ),
                            navigationEnabledBinding = isActive,
                        )
                    }
                ) {
                    // The click only sends ShareReport and does not navigate directly. Any
                    // navigation depends on the walletId binding above.
                    IconButton(
                        onClick = {
                            viewStore.send(PlayerPerformanceReportAction.ShareReport)
                        },
                    ) {
                        // A null contentDescription means the icon has no accessibility label of
                        // its own.
                        Icon(Icons.Filled.Share, contentDescription = null)
                    }
                }
            }
        },
        onNavigateUp = { onBack() }
    )
}
