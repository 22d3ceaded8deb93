/*
 * Shows a bottom sheet with the guild's social links and a join or leave action, all read from a
 * guild detail store. The screen hands its store to Page, which reads the links and the player's
 * membership from state inside WithViewStore. Page builds one row per link that is present, then
 * always adds a final membership row. A link row launches a view intent for its address and then
 * calls back. The membership row's click handler comes from ToggleGuildMembership, built from the
 * view store. SocialLinkRow draws every row the same way, so only the icon, title and color
 * differ.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.extensions.launchViewIntent
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

class GuildSocialLinksBottomSheet(@Transient private val store: Store<GuildDetailState, GuildDetailAction>) : Screen {
    @Composable
    override fun Content() {
        // No back is passed, so the default no-op runs after a link opens, and the sheet stays up
        // from this entry point.
        Page(store = store)
    }
}

/**
 * The guild's social links, each opening its address, then joining or leaving the guild: the
 * header shows only the menu that opens this sheet when the guild has links. [back] runs after a
 * link is opened.
 */
@Composable
internal fun Page(
    store: Store<GuildDetailState, GuildDetailAction>,
    back: () -> Unit = {},
) {
    // Read during composition because the click lambdas below can't read composition locals
    // themselves.
    val context = LocalContext.current
    WithViewStore(store) {
        // Read from current state on each recomposition, so the rows follow changes to the guild's
        // links.
        val links = state.guild.guild.socialLinks
        Column(
            Modifier
                .fillMaxWidth()
                .background(GaltezoColors.neutral90)
                .padding(vertical = 8.dp)
        ) {
            // Only the links the guild has are listed, in this order.
            listOfNotNull(
                links.discord?.let { Triple(MR.images.discord, MR.strings.shareDiscord, it) },
                links.twitter?.let { Triple(MR.images.twitter, MR.strings.ShareTwitter, it) },
                links.facebook?.let { Triple(MR.images.facebook, MR.strings.shareFacebook, it) },
                links.website?.let { Triple(MR.images.website, MR.strings.GuildDetail_Website, it) },
            ).forEach { (icon, title, url) ->
                SocialLinkRow(icon, title, Color.White) {
                    // The intent is launched before back runs, so closing the caller can't cut off
                    // the launch.
                    context.launchViewIntent(url)
                    back()
                }
            }
            // One flag picks the icon, text and color together: a member sees leave, shown in the
            // error color, and anyone else sees join in neutral.
            val isMember = state.isMyPlayerInGuild()
            SocialLinkRow(
                if (isMember) MR.images.leave_guild else MR.images.join_guild,
                if (isMember) MR.strings.guildDetail_LeaveGuild else MR.strings.guildDetail_JoinGuild,
                if (isMember) GaltezoColors.errorLight else GaltezoColors.neutral20,
                ToggleGuildMembership(this@WithViewStore),
            )
        }
    }
}

@Composable
private fun SocialLinkRow(icon: ImageResource, title: StringResource, color: Color, onClick: () -> Unit) {
    // clickable comes before padding, so the touch and ripple area covers the padded row and not
    // just its content.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and the title text carries the meaning.
        Image(rememberImageResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(getStringResource(title), color = color, style = MaterialTheme.typography.xsBoldBody)
    }
}
