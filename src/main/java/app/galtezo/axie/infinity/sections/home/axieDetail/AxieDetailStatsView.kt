/*
 * Shows an axie's health, speed, skill and morale as four labeled cells in one row of the axie
 * detail screen. AxieDetailStatsView reads each integer from playerAxie.stats and passes it to
 * StatView along with a moko string resource for the label and a moko image resource for the icon.
 * StatView turns those resources into Android ones and stacks the label above an icon-and-number
 * row.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

@Composable
fun AxieDetailStatsView(playerAxie: PlayerAxie) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Background comes before padding in the modifier chain, so the neutral panel also covers
        // the 16dp inset, and only its bottom corners are rounded.
        Row(
            modifier = Modifier
                .background(
                    GaltezoColors.neutral90,
                    shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                )
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With SpaceBetween the first cell sits at the left edge and the last at the right, in
            // the fixed order health, speed, skill, morale.
            StatView(
                MR.strings.axieDetail_Stats_Health,
                MR.images.hp,
                playerAxie.stats.hp,
            )
            StatView(
                MR.strings.axieDetail_Stats_Speed,
                MR.images.speed,
                playerAxie.stats.speed,
            )
            StatView(
                MR.strings.axieDetail_Stats_Skill,
                MR.images.skill,
                playerAxie.stats.skill,
            )
            StatView(
                MR.strings.axieDetail_Stats_Morale,
                MR.images.morale,
                playerAxie.stats.morale,
            )
        }
    }
}

/**
 * title.resourceId and icon.drawableResId turn the moko wrappers into the Android ids that
 * stringResource and painterResource need.
 */
@Composable
private fun StatView(title: StringResource, icon: ImageResource, value: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            stringResource(title.resourceId),
            style = GaltezoNunitoBoldTextStyle(
                GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label and the number.
            Image(
                painterResource(icon.drawableResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // The value is printed as is through toString, with no formatting or clamping, so 0
            // shows as "0" and a negative value keeps its minus sign.
            Text(
                value.toString(),
                style = GaltezoNunitoBoldTextStyle(
                    fontSize = 15.sp
                )
            )
        }
    }
}

@Preview
@Composable
private fun AxieDetailStatsView_Preview() {
    // Uses the PlayerAxieObjectMother.plantito sample so the layout can be checked in the IDE
    // preview without real player data.
    AxieDetailStatsView(playerAxie = PlayerAxieObjectMother.plantito)
}
