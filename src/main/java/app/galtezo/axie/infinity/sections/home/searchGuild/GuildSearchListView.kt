/*
 * Renders a scrollable list of guild search results, one row per guild, followed by a fixed prompt
 * line. GuildSearchListView feeds each guild to GuildSearchItemView and binds that row's tap to
 * the outer onGuildClick with the row's own guild. Each row shows a logo and name on the left and
 * an optional acronym badge on the right. Previews render both views with a sample guild and no-op
 * click handlers.
 */
package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

/**
 * Sample guild used only by the previews below; one value is reused for every preview row.
 */
val fakeGuild = AxieGuild(1, "Testing names", "TSN", null, AxieGuild.SocialLinks())

@Composable
fun GuildSearchListView(guilds: List<AxieGuild>, onGuildClick: (guild: AxieGuild) -> Unit) {
    // The list always ends with the prompt item, so with an empty guild list only the prompt is
    // shown.
    LazyColumn {
        items(guilds) {
            // The row's callback takes no argument, so the guild is captured here so that a tap
            // reports which guild was chosen.
            GuildSearchItemView(it) { onGuildClick(it) }
        }
        item {
            Text(text = "Let's search for other Guilds")
        }
    }
}

@Composable
fun GuildSearchItemView(guild: AxieGuild, onGuildClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits above every row, including the first.
        Divider(modifier = Modifier
            .height(0.5.dp)
            .fillMaxWidth(), color = GaltezoColor.neutral60)
        // Padding comes before clickable, so the 16dp by 12dp margin is not part of the tap area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable { onGuildClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // A null logo URL is passed as an empty string, and the fixed 32dp size keeps
                // names aligned either way.
                RemoteImage(guild.logoUrl ?: "",
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Fit)
                Text(
                    text = guild.name,
                    style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
                )
            }
            // The badge is drawn only when an acronym exists, and SpaceBetween pushes it to the
            // right edge.
            guild.acronym?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 15.sp)
                )
            }
        }
    }
}

@Preview
@Composable
fun GuildSearchListView_Preview() {
    // Four copies of the same guild preview the list's spacing.
    GuildSearchListView(listOf(fakeGuild,fakeGuild,fakeGuild,fakeGuild)) {

    }
}

@Preview
@Composable
fun GuildSearchItemView_Preview() {
    GuildSearchItemView(fakeGuild) {

    }
}
