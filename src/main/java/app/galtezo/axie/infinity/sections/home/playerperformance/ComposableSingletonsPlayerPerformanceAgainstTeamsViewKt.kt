/*
 * Holds one reusable composable that renders the against-teams performance view with fixed sample
 * data from PlayerPerformanceObjectMother.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.modules.fakeData.PlayerPerformanceObjectMother

public object ComposableSingletonsPlayerPerformanceAgainstTeamsViewKt {
  internal val againstTeamsView: @Composable () -> Unit = {
    PlayerPerformanceAgainstTeamsView(performance = PlayerPerformanceObjectMother.getAgainstTeams())
  }
}
