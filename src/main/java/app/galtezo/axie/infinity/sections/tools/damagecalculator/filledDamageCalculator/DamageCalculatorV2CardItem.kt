/*
 * Draws one ability card in the damage calculator as a tappable stack: an outer box sized by the
 * view type, two backing panels and a count badge shown only once the ability has a selected
 * count, and the card image from the ability's card background URL. All sizes are chosen once per
 * composition from the view type. Tapping anywhere in the outer box calls selectCard, and a
 * private helper draws the round badge.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.getCard
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun DamageCalculatorV2CardItem(
    ability: DamageCalculatorAxieAbility,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP,
    selectCard: () -> Unit
) {
    val topCardMD = when (type) {
        DamageCalculatorViewType.IN_APP -> Modifier.size(66.dp, 88.dp)
        DamageCalculatorViewType.OVERLAY -> Modifier.size(59.dp, 68.dp)
    }

    // The selected panel is 6 dp narrower than the outer box in both view types (77 vs 71, 59 vs
    // 53). Centred, that leaves 3 dp on each side, so the 2 dp right offset stays inside the outer
    // bounds.
    val (bottomCardMD, bottomCardMDSelected) = when (type) {
        DamageCalculatorViewType.IN_APP -> Modifier.size(77.dp, 92.dp) to Modifier.size(71.dp, 92.dp)
        DamageCalculatorViewType.OVERLAY -> Modifier.size(59.dp, 68.dp) to Modifier.size(53.dp, 68.dp)
    }

    val bottomMiddleCardMD = when (type) {
        DamageCalculatorViewType.IN_APP -> {
            Modifier.size(65.dp, 85.dp)
        }

        DamageCalculatorViewType.OVERLAY -> {
            Modifier.size(47.dp, 61.dp)
        }
    }

    Box(
        modifier = bottomCardMD
            .clickable { selectCard() },
        contentAlignment = Alignment.Center) {
        // The panels are drawn before the image, so they sit behind it. The primary-colour panel
        // shows as a border around the smaller neutral panel.
        if (ability.selectedCount > 0) {
            Box(
                modifier = Modifier
                    .offset(x = 2.dp)
                    .then(bottomCardMDSelected)
                    .background(GaltezoColor.primaryColor, RoundedCornerShape(4.dp))
            )
            Box(
                modifier = Modifier
                    .offset(x = 2.dp)
                    .then(bottomMiddleCardMD)
                    .background(GaltezoColor.neutral90, RoundedCornerShape(4.dp))
            )
        }
        // The image box is smaller than the outer box (66x88 inside 77x92 in-app), so the
        // selection panels show around it. The card_placeholder image is passed along with the
        // URL.
        RemoteImage(
            ability.getCard().backgroundCardUrl,
            topCardMD,
            "",
            ContentScale.Fit,
            rememberImageResource(MR.images.card_placeholder)
        )
        if (ability.selectedCount > 0) {
            // The start padding is applied before the width fraction. In-app, 77 minus 10 leaves
            // 67 dp, so the badge is 33.5 dp wide, and aspectRatio keeps it square.
            DamageCalculatorAxieCardCount(
                ability.selectedCount,
                modifier = Modifier.align(Alignment.Center)
                    .padding(start = 10.dp)
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f)
            )
        }
    }
}

@Composable
private fun DamageCalculatorAxieCardCount(count: Int, modifier: Modifier = Modifier) {
    // aspectRatio is applied again so the circle stays round even if the caller's modifier sets no
    // ratio. A count of 3 shows as "x3".
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(color = Color.Black.copy(alpha = 0.7f), shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "x$count",
            style = GaltezoChangaNormalTextStyle(
                color = Color.White,
                fontSize = 13.sp,
            )
        )
    }
}
