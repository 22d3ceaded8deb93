/*
 * Renders an axie's potential points as a full-width dark panel with only its bottom corners
 * rounded: a header with a title and an info icon, then the entries in centered rows of up to
 * three, each a class icon beside its count. The composable holds no state of its own; everything
 * it shows comes from the given PlayerAxie. A tap on the info icon is passed on through
 * onTooltipClick, so the caller decides what the tooltip does.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.classIcon
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * Because there is no remembered state, recomposing with a different playerAxie simply rebuilds
 * the header and the grid from the new potentialPoints list.
 */
@Composable
fun AxieDetailsOriginStatsView(playerAxie: PlayerAxie, onTooltipClick: () -> Unit) {
    Column(
        Modifier
            .background(
                color = GaltezoColors.neutral90,
                RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
            )
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header row keeps the title and icon 8dp apart and vertically centered, and the outer
        // column centers the row as a whole.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                getStringResource(MR.strings.axieDetails_Origin_PotentialPoints_Title),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 12.sp
                )
            )
            // Only this 20dp icon is clickable for the tooltip; the title text beside it does not
            // react to taps.
            Icon(
                Icons.Rounded.Info,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onTooltipClick() },
                tint = GaltezoColors.neutral30
            )
        }
        // chunked(3) splits the list into groups of at most three, so seven entries give rows of
        // 3, 3 and 1; an empty list gives no rows, leaving only the header.
        playerAxie.potentialPoints.chunked(3)
            .forEach {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This inner it shadows the outer one and stands for a single entry of the
                    // current group, not the whole group.
                    it.forEach {
                        // Each entry carries 8dp of padding on both sides, so two neighbors end up
                        // 16dp apart.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is picked per entry through classIcon and is decorative,
                            // so it has no description.
                            Image(
                                rememberImageResource(it.classIcon),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // The count is shown as its plain toString value, with no formatting
                            // or unit.
                            Text(
                                it.count.toString(),
                                style = GaltezoNunitoBoldTextStyle(
                                    color = Color.White,
                                    fontSize = 20.sp
                                )
                            )
                        }
                    }

                }

            }
    }


}
