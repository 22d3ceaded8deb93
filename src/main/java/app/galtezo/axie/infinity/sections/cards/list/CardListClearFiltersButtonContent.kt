/*
 * Supplies the card gallery's clear-all-filters label as a composable lambda. Its RowScope
 * receiver lets it be passed directly as a button's content.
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
 * The styling matches the filter save button label: bold, centred 15sp Open Sans in the background
 * colour. Changing one label's look without the other makes the two buttons differ.
 */
internal val CardListClearFiltersButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = MR.strings.cardGallery_ClearAllFilters.getStringResource(),
        style = TextStyle(
            color = GaltezoColor.backgroundColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = OpenSansFamily(),
            textAlign = TextAlign.Center,
        )
    )
}
