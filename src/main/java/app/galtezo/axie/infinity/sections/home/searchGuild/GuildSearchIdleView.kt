/*
 * Shows the idle-state hint for the guild search page: one line of small, neutral-colored
 * localized text, centered horizontally at the top of a full-width column.
 */
package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Composable
fun GuildSearchIdleView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is read through getStringResource with a shared MR key, the same lookup the
        // search page uses for its top bar title.
        Text(
            text = getStringResource(MR.strings.guildSearch_Empty_Hint),
            style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 12.sp)
        )
    }
}
