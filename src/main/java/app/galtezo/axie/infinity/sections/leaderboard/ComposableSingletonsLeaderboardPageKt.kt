package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.leaderboard.fake
import app.galtezo.axie.infinity.common.leaderboard.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

/**
 * Each lambda lives in this object, so one instance is reused across compositions instead of being
 * built on every pass.
 */
object `ComposableSingletons$LeaderboardPageKt` {
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
      UnrankedLeaderboardGuildsHeaderView()
  }

  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
      // An 8dp gap emitted as its own lazy list item.
      Spacer(modifier = Modifier.height(8.dp))
  }

  internal var lambda_3: @Composable () -> Unit = {
      TabRowDefaults.Divider(thickness = 1.0.dp, color = GaltezoColors.neutral50)
  }

  internal var lambda_4: @Composable () -> Unit = {
      // Centring both children keeps the 16dp icon aligned with the single line of label text, and
      // 4dp separates them.
      Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically) {
        // A null content description makes accessibility services skip the icon, so only the label
        // beside it is announced.
        Image(
            painter = MR.images.trophy.rememberImageResource(),
            contentDescription = null,
            modifier = Modifier.size(16.dp))
        Text(text = MR.strings.leaderboard_AverageMMR.getStringResource(),
            style = MaterialTheme.typography.xsBoldBody)
      }
  }

  internal var lambda_5: @Composable () -> Unit = {
      Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically) {
        // Same icon and label layout as the average MMR header, using the SLP image and string.
        Image(
            painter = MR.images.slp.rememberImageResource(),
            contentDescription = null,
            modifier = Modifier.size(16.dp))
        Text(text = MR.strings.leaderboard_AverageSLP.getStringResource(),
            style = MaterialTheme.typography.xsBoldBody)
      }
  }

  internal var lambda_6: @Composable () -> Unit = {
      // Preview state with three guilds that differ only by id, each with the same 100, 2, 6 and 0
      // values. The list is wrapped in Resource.Loaded so the page shows rows rather than a
      // loading state. It uses the real reducer with a fake environment.
      Page(Store(LeaderboardState(
          null,
          listOf(),
          Resource.Loaded(listOf(LeaderboardGuild(
            AxieGuild(1, "Example Guild", "EXG", "",
          AxieGuild.SocialLinks()), 100L, 2L,
          6L, 0L), LeaderboardGuild(AxieGuild(2, "Example Guild",
          "EXG", "", AxieGuild.SocialLinks()), 100L,
          2L, 6L, 0L), LeaderboardGuild(
          AxieGuild(3, "Example Guild", "EXG", "",
          AxieGuild.SocialLinks()), 100L, 2L,
          6L, 0L)))), LeaderboardState.reducer,
      LeaderboardEnvironment.fake()))
  }
}
