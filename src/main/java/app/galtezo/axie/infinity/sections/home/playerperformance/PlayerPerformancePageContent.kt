/*
 * Renders the player performance screen by switching on the report resource in the store's state.
 * It shows a centered spinner while idle or loading, an error view, an empty view, or the report
 * content wrapped in pull-to-refresh. Apart from that branch, a dialog is drawn whenever the
 * caller's visibility flag is true, and both of its dismiss paths get that same flag.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportResource
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Holds the store, padding and a caller-owned dialog flag so the screen can be called like a
 * function, and the same flag is passed to the report content and the dialog handlers.
 */
internal class PlayerPerformancePageContent(
    private val store: ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    private val innerPadding: PaddingValues,
    private val emptySlpIncrementDialogVisible: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // The resource is bound to a local so the Success branch can read its smart-cast report
        // field.
        when (val report = store.state.report) {
            // Idle and Loading share one full-size centered progress indicator.
            PlayerPerformanceReportResource.Idle, PlayerPerformanceReportResource.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            PlayerPerformanceReportResource.Error -> ErrorView(innerPadding, FetchReportClick(store))
            PlayerPerformanceReportResource.EmptyReport -> EmptyView()
            is PlayerPerformanceReportResource.Success -> {
                // The refresh state starts as not refreshing and nothing here changes it.
                val state = rememberSwipeRefreshState(false)
                // onRefresh gets whatever store.fetchReportAction() returns, evaluated each time
                // this branch recomposes.
                SwipeRefresh(
                    state = state,
                    onRefresh = store.fetchReportAction(),
                    content = {
                        PlayerPerformanceContent(
                            report = report.report,
                            store = store,
                            emptySlpIncrementDialogVisible = emptySlpIncrementDialogVisible,
                            innerPadding = innerPadding,
                        )

                    },
                )
            }
            else -> {}
        }
        // Reading the flag's value here subscribes this composable to it, so the dialog can show
        // on top of any report branch.
        if (emptySlpIncrementDialogVisible.value) {
            AlertDialog(
                onDismissRequest = remember(emptySlpIncrementDialogVisible) {
                    DismissEmptySlpIncrementDialog(emptySlpIncrementDialogVisible)
                },
                confirmButton = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Button(
                            onClick = remember(emptySlpIncrementDialogVisible) {
                                DismissEmptySlpIncrementDialogAlt(emptySlpIncrementDialogVisible)
                            },
                        ) {
                            ComposableSingletonsPlayerPerformancePageKt.okLabel(this)
                        }
                    }
                },
                title = ComposableSingletonsPlayerPerformancePageKt.emptySlpMessage,
            )
        }
    }
}
