package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.ui.image.getGifImageLoader
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

// One card row of the overlay: card name and its damage values; tapping the row toggles the expanded state.
@Composable
fun OverlayCardRow(
    card: DamageCalculatorCardDamage,
    isExpanded: Boolean,
    changeIsExpanded: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isExpanded) GaltezoColor.neutral85 else GaltezoColor.neutral90),
        verticalArrangement = Arrangement.Top,
    ) {
        // The whole fixed 16dp header is the tap target. Here isExpanded only changes the
        // background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clickable { changeIsExpanded() },
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // left text
                Row(
                    modifier = Modifier.weight(1.4f).padding(horizontal = 9.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only an explicit true shows the bonus icon; false or null hides it.
                    if (card.showApplyBonus == true) {
                        // The icon is tinted with the primary color only while the bonus damage is
                        // applied; otherwise it keeps its own colors.
                        RemoteImage(
                            R.drawable.card_bonus,
                            modifier = Modifier.size(8.dp),
                            contentDescription = null,
                            imageLoader = getGifImageLoader(),
                            colorFilter = if (card.applyBonusDamage) ColorFilter.tint(
                                GaltezoColor.primaryColor,
                            ) else null,
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                    val name = card.name
                    // The name is kept to one ellipsized line so it fits the 16dp header.
                    Text(
                        text = name,
                        style = GaltezoNunitoBoldTextStyle(
                            color = getClassColor(card.cardClass).toComposeColor(),
                            fontSize = 9.sp,
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The list switches with applyBonusDamage. Each entry takes weight 1 against the
                // name's 1.4, so with two values the name gets 1.4/3.4 of the width. An empty list
                // leaves the name alone in the row.
                val damages = if (card.applyBonusDamage) card.damageBonus else card.damage
                for (damage in damages) {
                    // For a fractional value, toInt truncates toward zero, so 12.9 shows as 12.
                    val damageInt = damage.toInt()
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Negative multipliers show the down arrow, positive ones the up arrow,
                        // and zero shows no icon. The same icon is repeated beside every damage
                        // value.
                        val multiplierIcon = when (card.attackMultiplier) {
                            in Int.MIN_VALUE until 0 -> MR.images.attack_down
                            in 1..Int.MAX_VALUE -> MR.images.attack_up
                            else -> null
                        }
                        multiplierIcon?.let {
                            Image(
                                modifier = Modifier.size(6.dp),
                                painter = rememberImageResource(it),
                                contentDescription = null,
                            )
                            Spacer(Modifier.width(2.dp))
                        }
                        Text(
                            text = damageInt.toString(),
                            style = GaltezoChangaNormalTextStyle(
                                color = getClassColor(card.cardClass).toComposeColor(),
                                fontSize = 9.sp,
                            ),
                        )
                    }
                }
            }
        }
    }
}
