/*
 * Holds one reusable composable that renders today's matches view with the fixed today-matches
 * sample from PlayerPerformanceObjectMother, built once as an object field.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.modules.fakeData.PlayerPerformanceObjectMother

public object ComposableSingletonsPlayerPerformanceTodayMatchesViewKt {
  internal val todayMatchesView: @Composable () -> Unit = {
    PlayerPerformanceTodayMatchesView(performance = PlayerPerformanceObjectMother.getTodayMatches())
  }
}
