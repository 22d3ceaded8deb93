/*
 * Renders a leading-aligned label for an Axie class: a 21dp class icon followed by the localized
 * class name in 12sp bold text tinted with that class's own color. Icon and text order is the
 * reverse of the attack-type label, and the row packs from the start edge instead of the end. The
 * isOrigin flag only changes which icon is drawn; text and color stay the same.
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

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.axie.data.models.getLocale
import app.galtezo.axie.infinity.common.axie.data.models.getOriginClassIcon
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

@Composable
fun CardClassLabelView(
    cardClass: AxieClass,
    modifier: Modifier = Modifier,
    isOrigin: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, isOrigin = false (the default) resolves getClassIcon(), while true resolves
        // getOriginClassIcon().
        Image(
            painter = rememberImageResource(
                if (isOrigin) {
                    cardClass.getOriginClassIcon()
                } else {
                    cardClass.getClassIcon()
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(21.dp)
        )
        // The text color comes from getClassColor() passed through toComposeColor(), rather than a
        // fixed design-system color, and the 4dp start padding is the gap after the icon.
        Text(
            style = GaltezoBoldTextStyle(cardClass.getClassColor().toComposeColor(), 12.sp),
            text = getStringResource(cardClass.getLocale()),
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}
