/*
 * Draws the same name-and-icon label as the standard card version, but for origin cards. The bold
 * 12sp part name is tinted by the card's class color and followed by an 18dp icon. The icon comes
 * from the origin-specific lookup on partType. Only the Row receives the caller's modifier.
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
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.getOriginPartIcon
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle

@Composable
fun OriginCardPartLabelView(card: AxieOriginCard, modifier: Modifier = Modifier) {
    // With Alignment.Top, the 18dp icon and the text line share a top edge rather than being
    // centered against each other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = card.partName,
            modifier = Modifier.padding(end = 4.dp),
            style = GaltezoBoldTextStyle(card.axieClass.getClassColor().toComposeColor(), 12.sp)
        )

        // The icon depends on both partType and axieClass. A null content description leaves the
        // name text as the only spoken label.
        Image(
            card.partType.getOriginPartIcon(card.axieClass).rememberImageResource(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
