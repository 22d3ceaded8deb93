/*
 * Renders a trailing-aligned label for a card's attack type: the localized attack-type name in
 * 12sp light-gray bold text, followed by the type's 24dp icon. Both the string and the icon are
 * looked up from the AxieCardAttackType value, so callers pass only the type and an optional
 * modifier.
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

import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType
import app.galtezo.axie.infinity.common.axieCard.models.getIcon
import app.galtezo.axie.infinity.common.axieCard.models.getLocale
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun CardAttackTypeLabelView(
    attackType: AxieCardAttackType,
    modifier: Modifier = Modifier
) {
    // Arrangement.End packs text and icon against the trailing edge of whatever width the caller's
    // modifier gives the row; with wrap-content width it has no visible effect.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            style = GaltezoBoldTextStyle(GaltezoColor.lightGray, 12.sp),
            text = getStringResource(attackType.getLocale()),
            modifier = Modifier.padding(end = 8.dp)
        )
        // The icon comes last so it sits at the outer edge; the 8dp end padding on the text is the
        // only gap, and the null contentDescription leaves the text as the sole label.
        Image(
            painter = rememberImageResource(attackType.getIcon()),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
