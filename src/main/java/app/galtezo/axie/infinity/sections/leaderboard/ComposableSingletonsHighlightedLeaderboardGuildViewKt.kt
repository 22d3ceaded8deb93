package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

object `ComposableSingletons$HighlightedLeaderboardGuildViewKt` {
  /**
   * The guild and sort field are fixed sample values, so this content has no inputs of its own
   * that can change.
   */
  internal var lambda_1: @Composable () -> Unit = {
      // Padding wraps the height, so the view gets 96dp of content plus 16dp above and below:
      // 128dp tall in all.
      HighlightedLeaderboardGuildView(
          GuildObjectMother.leaderboardGuild,
          LeaderboardState.SortingField.MMR,
          2,
          GaltezoColors.neutral20,
          Modifier.padding(16.dp).height(96.dp))
  }
}
