/*
 * Renders the placeholder for a card list with nothing to show: a fixed-size illustration, a
 * centred message and a button. The composable keeps no state of its own, and its only input is
 * clearFiltersCallback, so leaving this view depends entirely on what the caller does when that
 * callback runs.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoButtonCompactTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun CardListEmptyView(
    clearFiltersCallback: () -> Unit
) {
    // Modifier order matters here: padding is applied before background, so the 74 dp top gap is
    // not painted with the background colour and only the area below it is filled.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 74.dp)
            .background(color = GaltezoColor.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and the message text below carries the meaning.
        Image(
            painter = rememberImageResource(MR.images.axie_not_found),
            contentDescription = null,
            modifier = Modifier.size(width = 128.dp, height = 96.dp)
        )
        Text(
            text = getStringResource(MR.strings.energyList_EmptyList_Message),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = GaltezoNormalTextStyle(color = Color.White, fontSize = 15.sp)
        )
        // The click is passed straight to clearFiltersCallback. The button is enabled by default,
        // and its disabled background uses the same primary colour, so it would look the same in
        // either state.
        Button(
            onClick = clearFiltersCallback,
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.padding(top = 32.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = GaltezoColor.primaryColor,
                disabledBackgroundColor = GaltezoColor.primaryColor
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
        ) {
            Text(
                text = getStringResource(MR.strings.assets_Decor_ButtonCleanFilters),
                style = GaltezoButtonCompactTextStyle(textSize = 14.sp)
            )
        }
    }
}

/**
 * This is a preview-only entry point, and the empty lambda means the button does nothing when
 * clicked in the preview.
 */
@Preview
@Composable
private fun CardListEmptyView_Preview() {
    CardListEmptyView {}
}
