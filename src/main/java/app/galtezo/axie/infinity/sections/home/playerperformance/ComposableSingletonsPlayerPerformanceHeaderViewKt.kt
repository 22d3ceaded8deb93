package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.Composable

public object ComposableSingletonsPlayerPerformanceHeaderViewKt {
  /**
   * Passes reportCreatedAt as a fixed timestamp string, so the header never varies.
   */
  internal val headerView: @Composable () -> Unit = {
    PlayerPerformanceHeaderView(reportCreatedAt = "2022-03-30T09:07:53.000Z")
  }
}
