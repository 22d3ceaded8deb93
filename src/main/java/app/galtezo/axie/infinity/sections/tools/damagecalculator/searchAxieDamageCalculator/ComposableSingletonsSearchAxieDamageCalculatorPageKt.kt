/*
 * Holds four composable lambdas for a search screen: a title, a back arrow, a tinted image icon
 * and a button label. Each lambda is a property of a singleton object, so it is created once and
 * the same instance can be handed to any content slot that takes it. A new lambda is not allocated
 * on each recomposition. Both text lambdas use the shared bold text style, and their strings come
 * from the shared resource bundle.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

internal object ComposableSingletonsSearchAxieDamageCalculatorPageKt {
    /**
     * Resolves the title text through getStringResource each time the lambda composes, then draws
     * it white at 17.5 sp.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = getStringResource(MR.strings.damageCalculator_SearchAxie_Title),
            style = GaltezoNunitoBoldTextStyle(
                color = Color.White,
                fontSize = 17.5.sp
            )
        )
    }

    /**
     * Uses the built-in Material filled back-arrow vector, tinted white to match the title.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = Color.White
        )
    }

    /**
     * The image is loaded through rememberImageResource. A null contentDescription marks it as
     * decorative for accessibility services. The fixed tint recolours it at a fixed 24 dp.
     */
    val discordIcon: @Composable () -> Unit = {
        Icon(
            painter = rememberImageResource(MR.images.discord),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF5865F2)
        )
    }

    /**
     * The RowScope receiver matches the content slot of a Material Button; 6 dp of vertical
     * padding adds height around the 15 sp neutral90 text.
     */
    val addAxiesButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(MR.strings.damageCalculator_AddAxies_Button),
            modifier = Modifier.padding(vertical = 6.dp),
            style = GaltezoNunitoBoldTextStyle(
                color = GaltezoColor.neutral90,
                fontSize = 15.sp
            )
        )
    }
}
