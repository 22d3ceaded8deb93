/*
 * Draws a small rounded label for an origin card type: an optional icon followed by the type's
 * localized name, laid out in one row. The icon tint and the text colour both come from the color
 * extension below, which maps each type to a design-system colour, so the icon and the text always
 * share one colour.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axieCard.models.icon
import app.galtezo.axie.infinity.common.axieCard.models.locale
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun OriginCardTypeLabelView(type: AxieOriginCardType) {
    // Background is applied before padding, so the grey rounded shape covers the 8dp by 4dp inset
    // around the content and not only the content itself.
    Row(
        modifier = Modifier
            .background(GaltezoColor.neutral90, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Types whose icon is null show only the text, so the 6dp spacing has nothing to separate.
        type.icon?.let {
            // The icon is drawn at 12dp to match the 12sp label and is tinted with the type's
            // colour.
            Image(
                painter = rememberImageResource(it),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(type.color)
            )
        }
        Text(
            text = getStringResource(type.locale),
            style = GaltezoNunitoBoldTextStyle(
                color = type.color,
                fontSize = 12.sp
            )
        )
    }
}

val AxieOriginCardType.color: Color
    get() {
        // The when has no else branch, so as an expression it must list every type; adding a type
        // without giving it a colour here fails to compile.
        return when (this) {
            AxieOriginCardType.Attack -> GaltezoColor.originAttack
            AxieOriginCardType.Banish -> GaltezoColor.originBanish
            AxieOriginCardType.Innate -> GaltezoColor.originInnate
            AxieOriginCardType.Power -> GaltezoColor.originPower
            AxieOriginCardType.Retain -> GaltezoColor.originRetain
            AxieOriginCardType.Secret -> GaltezoColor.originSecret
            AxieOriginCardType.Skill -> GaltezoColor.originSkill
        }
    }
