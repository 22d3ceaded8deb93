/*
 * Draws one leaderboard row as a rounded dark card: an optional placement number, then the guild
 * logo and name, then the players-and-score block. The sort field is not used here and is only
 * handed on to LeaderboardGuildPlayersAndScore. The preview renders a fake guild in fourth place,
 * sorted by SLP.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody

@Composable
fun LeaderboardGuildItemView(
    guild: LeaderboardGuild,
    sortingField: LeaderboardState.SortingField,
    placement: Int? = null,
    modifier: Modifier = Modifier,
) {
    // Padding comes after background, so it sits inside the rounded fill: 12dp top and bottom,
    // 12dp at the start and 8dp at the end.
    Row(
        modifier = modifier
            .background(
                color = GaltezoColors.neutral90,
                shape = MaterialTheme.shapes.large,
            )
            .padding(vertical = 12.dp)
            .padding(start = 12.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null placement leaves out the number and its 8dp gap, so the row starts with the logo
        // or the name.
        placement?.let {
            // The 2dp offset moves the drawn number down without changing its measured size, so
            // the row's vertical centring is not affected.
            Text(
                text = placement.toString(),
                modifier = Modifier.offset(y = 2.dp),
                color = GaltezoColors.neutral30,
                style = MaterialTheme.typography.mHeader,
            )
        }
        // Weight 1f gives this middle row all the width left after the placement and score block.
        // A long name is then cut with an ellipsis instead of pushing the score off the card.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When there is no logo URL, no image is drawn and no 4dp gap is added before the
            // name.
            guild.logoUrl?.let { RemoteImage(url = it, modifier = Modifier.size(24.dp)) }
            Text(
                text = guild.name,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.sBoldBody,
            )
        }
        // Laid out last, after the weighted middle row, so its width is measured first and the
        // name gets what remains.
        LeaderboardGuildPlayersAndScore(
            guild = guild,
            sortingField = sortingField,
        )
    }
}

@Preview
@Composable
private fun LeaderboardGuildItemView_Private() {
    val guild = GuildObjectMother.leaderboardGuild

    LeaderboardGuildItemView(
        guild = guild,
        sortingField = LeaderboardState.SortingField.SLP,
        placement = 4,
    )
}
