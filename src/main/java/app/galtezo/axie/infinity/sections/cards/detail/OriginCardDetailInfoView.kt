/*
 * Renders the detail panel for an AxieOriginCard as a rounded, padded column of three rows. The
 * first row shows the energy cost badge and the card name, then, pushed to the far end, a
 * ScoreView for each of damage, shield and heal whose value is above zero. The second row pairs a
 * part icon, chosen from the card's part type and class, with the card text. The third row
 * right-aligns one OriginCardTypeLabelView per tag, and EnergyCostView is a private helper used
 * only by the first row.
 */
package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.getOriginPartIcon
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.cards.list.OriginCardTypeLabelView

/**
 * The caller's modifier is applied first, so any size or placement it sets sits outside the
 * background and the inner padding.
 */
@Composable
fun OriginCardDetailInfoView(
    card: AxieOriginCard,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the 16 dp inset stays inside the rounded
    // neutral85 fill.
    Column(
        modifier = modifier.background(
            color = GaltezoColor.neutral85,
            shape = RoundedCornerShape(8.dp)
        ).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EnergyCostView(card.cardEnergy)
            Text(
                text = card.cardName,
                modifier = Modifier.padding(start = 4.dp),
                style = GaltezoChangaBoldTextStyle(color = Color.White, fontSize = 19.sp)
            )
            // The weighted spacer takes all leftover width, so the score views end flush with the
            // row's end while the cost and name stay at the start.
            Spacer(modifier = Modifier.weight(1f))
            // Zero or negative values hide the matching score; a card with damage 3, shield 0 and
            // heal 2 shows two scores, damage before heal.
            if (card.cardDamage > 0) {
                ScoreView(MR.images.origin_damage, card.cardDamage, Color(0xFFFF1A3D))
            }
            if (card.cardShield > 0) {
                ScoreView(MR.images.origin_shield, card.cardShield, Color(0xFF0082EE))
            }
            if (card.cardHeal > 0) {
                ScoreView(MR.images.origin_heal, card.cardHeal, Color(0xFF00AC7A))
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 32 dp and has no content description, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.size(32.dp),
                painter = rememberImageResource(
                    card.partType.getOriginPartIcon(card.axieClass)
                ),
                contentDescription = null
            )
            Text(
                text = card.cardText,
                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
            )
        }
        // fillMaxWidth together with Arrangement.End makes the tag labels sit against the right
        // edge instead of the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // An empty tag list runs no iterations, so last() is never called on it.
            for (type in card.tags) {
                OriginCardTypeLabelView(type)
                // Spacers go only between labels: with tags A, B, C, a spacer follows A and B but
                // not C.
                if (card.tags.last() != type) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Draws the cost number centred over the energy image inside a fixed 20 dp square.
 */
@Composable
private fun EnergyCostView(cost: Int) {
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks its children in order, so the bordered image is drawn first and the number
        // text sits on top of it.
        Image(
            rememberImageResource(MR.images.origin_energy),
            null,
            Modifier.border(1.dp, Color.White, CircleShape)
        )
        Text(
            cost.toString(),
            style = GaltezoChangaBoldTextStyle(Color.White, 12.sp)
        )
    }
}
