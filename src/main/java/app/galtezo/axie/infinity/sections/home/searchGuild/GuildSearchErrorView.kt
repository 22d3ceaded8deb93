/*
 * Shows a compact error state for guild search: a small, muted description above a retry button.
 * It keeps no state and passes each click to onRetry, so the caller re-runs the search.
 */
package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Composable
fun GuildSearchErrorView(onRetry: () -> Unit) {
    // Only width is filled and no vertical arrangement is set, so the block takes just the height
    // of its two children, placed where the parent puts it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getStringResource(resource = MR.strings.guildSearch_Error_Description),
            style = GaltezoNunitoNormalTextStyle(
                color = GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )

        // This button keeps the default Material shape and colours, unlike the empty view's
        // rounded, primary-coloured one.
        Button(
            onClick = { onRetry() },
            content = {
                Text(
                    text = getStringResource(resource = MR.strings.action_retry),
                    style = GaltezoNunitoBoldTextStyle()
                )
            }
        )
    }
}
