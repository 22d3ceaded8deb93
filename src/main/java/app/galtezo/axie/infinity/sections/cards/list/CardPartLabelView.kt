/*
 * Draws a one-line label for a card's body part: the part name in bold 12sp text, tinted with the
 * card's class color, followed by an 18dp part icon. The caller's modifier applies only to the
 * Row.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.getPartIcon
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle

@Composable
fun CardPartLabelView(card: AxieCard, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 4dp end padding is the only gap between name and icon, because Arrangement.Start
        // adds no spacing.
        Text(
            text = card.partName,
            modifier = Modifier.padding(end = 4.dp),
            style = GaltezoBoldTextStyle(card.axieClass.getClassColor().toComposeColor(), 12.sp)
        )

        // The icon lookup uses both part and class. Its null content description means the name
        // text carries the meaning for accessibility.
        Image(card.part.getPartIcon(card.axieClass).rememberImageResource(), contentDescription = null, modifier = Modifier.size(18.dp))
    }
}
