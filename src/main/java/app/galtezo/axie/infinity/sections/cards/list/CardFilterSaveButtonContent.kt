/*
 * Supplies the card filter dialog's save button label as a composable lambda. Its RowScope
 * receiver lets it be passed directly as a button's content slot.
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
 * The text is bold 15sp Open Sans drawn in the background colour, so the enclosing button needs a
 * contrasting fill for the label to show.
 */
internal val CardFilterSaveButtonContent: @Composable RowScope.() -> Unit = {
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
