package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother

/**
 * A sample first-place card, built once when this object is first used.
 */
object `ComposableSingletons$FirstLeaderboardGuildViewKt` {
  internal var lambda_1: @Composable () -> Unit = {
      FirstLeaderboardGuildView(
          GuildObjectMother.leaderboardGuild,
          LeaderboardState.SortingField.MMR,
          Modifier.padding(16.dp))
  }
}
