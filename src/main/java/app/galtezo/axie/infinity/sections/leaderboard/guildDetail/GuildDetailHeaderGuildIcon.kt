/*
 * Draws the 24 dp join-or-leave icon for the guild detail header. A player already in the guild
 * sees the leave image tinted with the light error color, and anyone else sees the join image
 * tinted neutral.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

private class GuildDetailHeaderGuildIcon(
    private val isMyPlayerInGuild: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val icon = rememberImageResource(
            if (isMyPlayerInGuild) MR.images.leave_guild else MR.images.join_guild
        )

        val tintColor = if (isMyPlayerInGuild) {
            GaltezoColors.errorLight
        } else {
            GaltezoColors.neutral20
        }

        // With a null content description, accessibility services treat the image as decorative
        // and do not announce it.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}
