package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsMediumBody

/**
 * Each value here is a composable lambda that captures nothing, so it is built once when this
 * object is first used and the same instance is passed on every recomposition.
 */
internal object `ComposableSingletons$GuildDetailHeaderViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Rounded.MoreVert, null, tint = Color.White)
    }

    internal val lambda_2: @Composable () -> Unit = {
        TabRowDefaults.Divider(thickness = 1.dp, color = GaltezoColors.neutral50)
    }

    /**
     * Tab labels for MMR, SLP and total matches; the ColumnScope receiver lets them fill slots
     * that expect column content.
     */
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_Tab_MMR), style = MaterialTheme.typography.xsBoldBody)
    }

    internal val lambda_4: @Composable ColumnScope.() -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_Tab_SLP), style = MaterialTheme.typography.xsBoldBody)
    }

    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_Tab_TotalMatches), style = MaterialTheme.typography.xsBoldBody)
    }

    /**
     * Stat captions share neutral30 and the xxs medium style, set apart from the bold tab labels.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_AverageMMR), color = GaltezoColors.neutral30, style = MaterialTheme.typography.xxsMediumBody)
    }

    internal val lambda_7: @Composable () -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_AverageWinrate), color = GaltezoColors.neutral30, style = MaterialTheme.typography.xxsMediumBody)
    }

    internal val lambda_8: @Composable () -> Unit = {
        Text(getStringResource(MR.strings.guildDetail_Members), color = GaltezoColors.neutral30, style = MaterialTheme.typography.xxsMediumBody)
    }

    /**
     * Sample header on fixed data: MVP hidden, sorted by MMR, an SLP rate of 0.3, no scroll offset,
     * zero folded height and callbacks that do nothing.
     */
    internal val lambda_9: @Composable () -> Unit = {
        GuildDetailHeaderView(
            guild = GuildObjectMother.leaderboardGuild,
            mvpPlayerStats = null,
            isMyPlayerInGuild = false,
            sortingBy = Binding.constant(GuildDetailState.SortingBy.MMR),
            slpToUsd = 0.3f,
            scrollOffset = 0.0f,
            foldedAppBarHeightPx = Binding.constant(0.0f),
            onNavigateUp = {  },
            onClickMenu = {  },
            onClickJoinLeaveGuild = {  },
        )
    }

    /**
     * MVP row alone, fed the same sample player as the header.
     */
    internal val lambda_10: @Composable () -> Unit = {
        GuildMVPItemView(GuildObjectMother.player)
    }
}
