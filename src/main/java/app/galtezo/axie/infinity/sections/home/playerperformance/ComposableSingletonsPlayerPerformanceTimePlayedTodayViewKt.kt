package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.modules.fakeData.PlayerPerformanceObjectMother

public object ComposableSingletonsPlayerPerformanceTimePlayedTodayViewKt {
  /**
   * Uses the timePlayed sample; slpUsdRatio 0.3f matches the value passed to the page and summary.
   */
  internal val timePlayedTodayView: @Composable () -> Unit = {
    PlayerPerformanceTimePlayedTodayView(performance = PlayerPerformanceObjectMother.getTimePlayed(),
        slpUsdRatio = 0.3f)
  }
}
