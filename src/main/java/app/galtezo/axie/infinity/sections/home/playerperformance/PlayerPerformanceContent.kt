/*
 * Lays out a player performance report as one lazily composed vertical list: a header showing the
 * report's creation time, a 12dp gap, one entry for each report section in report order, then a
 * bottom spacer. Which view draws a section is chosen by its type. The summary and time-played
 * views read the SLP/USD ratio from the store's current state. The summary view can open the empty
 * SLP increment dialog by setting the caller's MutableState to true.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSection

import com.galtezo.mgframework.compose.architecture.ViewStore

@Composable
internal fun PlayerPerformanceContent(
    report: PlayerPerformanceReport,
    store: ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    emptySlpIncrementDialogVisible: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    LazyColumn(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            PlayerPerformanceHeaderView(
                reportCreatedAt = report.createdAt,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            )
        }

        item {
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Each section becomes one list entry, and any spacer emitted in its branch belongs to
        // that same entry.
        items(report.sections) { section ->
            when (section) {
                is PlayerPerformanceSection.Summary -> {
                    PlayerPerformanceSummaryView(
                        summary = section.data,
                        slpUsdRatio = store.state.slpUsdRatio,
                        showEmptySlpIncrementDialog = remember(emptySlpIncrementDialogVisible) {
                            {
                                // The lambda is remembered with the MutableState instance as its
                                // key, so recompositions reuse it while the caller passes the same
                                // state object.
                                emptySlpIncrementDialogVisible.value = true
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The summary gets a 16dp gap below it and period matches get a 24dp gap,
                    // while the against-teams and time-played sections get none.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                is PlayerPerformanceSection.AgainstTeams -> {
                    PlayerPerformanceAgainstTeamsView(performance = section.data)
                }

                is PlayerPerformanceSection.TimePlayed -> {
                    PlayerPerformanceTimePlayedTodayView(
                        performance = section.data,
                        slpUsdRatio = store.state.slpUsdRatio,
                    )
                }

                is PlayerPerformanceSection.PeriodMatches -> {
                    PlayerPerformanceTodayMatchesView(performance = section.data)
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        item {
            // Only the bottom inner padding is used, plus 16dp, so the last section clears the
            // bottom inset. For example, 56dp of bottom padding gives a 72dp spacer.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding() + 16.dp))
        }
    }
}
