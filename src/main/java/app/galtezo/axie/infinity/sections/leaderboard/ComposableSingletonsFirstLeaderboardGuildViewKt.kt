package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother

/**
 * The cast to a generic Function2 cannot be checked at runtime because of type erasure, so its
 * warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FirstLeaderboardGuildViewKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1119563514, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skips only when the change flags report no new input and the composer allows it; otherwise
      // the sample guild view is emitted again.
      composer.skipToGroupEnd()
    } else {
      FirstLeaderboardGuildView(
          GuildObjectMother.getLeaderboardGuild(),
          LeaderboardState.SortingField.MMR,
          Modifier.padding(16.dp))
    }
  } as Function2<Composer, Int, Unit>
}
