/*
 * Provides the card list search bar's placeholder text as a composable lambda with no receiver, so
 * it fits any slot typed as a plain composable.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.OpenSansFamily
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * It uses normal weight and light gray instead of the bold, background-coloured style of the
 * button labels. No textAlign is given, so the default alignment applies.
 */
internal val CardListSearchHint: @Composable () -> Unit = {
    Text(
        text = MR.strings.axieCardList_SearchBar_Hint.getStringResource(),
        style = TextStyle(
            color = GaltezoColor.lightGray,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = OpenSansFamily()
        )
    )
}
