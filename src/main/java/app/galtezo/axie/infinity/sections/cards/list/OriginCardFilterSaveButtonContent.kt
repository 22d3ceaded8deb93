/*
 * Supplies a save button label as a RowScope composable lambda, identical in text and style to
 * CardFilterSaveButtonContent. Either one can fill a button's content slot.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.OpenSansFamily
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * The string resource and every style value match CardFilterSaveButtonContent. A change to one
 * label's look must be repeated in the other to keep them alike.
 */
internal val OriginCardFilterSaveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = MR.strings.filterDialog_Save_Button.getStringResource(),
        style = TextStyle(
            color = GaltezoColor.backgroundColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = OpenSansFamily(),
            textAlign = TextAlign.Center
        )
    )
}
