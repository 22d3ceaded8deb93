/*
 * Holds one button-label lambda for the profile search view. It uses the same styling as the
 * add-axies label: bold 15 sp neutral90 text with 6 dp vertical padding. Because it is a property
 * of a singleton object, one instance is reused wherever it is passed.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

internal object ComposableSingletonsSearchAxiesFromProfileViewKt {
    /**
     * The RowScope receiver lets it serve as Material button content; its text is looked up from
     * the empty-profile button string resource each time it composes.
     */
    val emptyProfileButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(MR.strings.damageCalculator_SearchAxie_EmptyProfile_Button),
            modifier = Modifier.padding(vertical = 6.dp),
            style = GaltezoNunitoBoldTextStyle(
                color = GaltezoColor.neutral90,
                fontSize = 15.sp
            )
        )
    }
}
