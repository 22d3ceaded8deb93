/*
 * Shows the screen for a guild search that found nothing: an illustration, a bold white message
 * and a full-width button inviting the user to add a guild. The view keeps no state of its own.
 * Each button click goes to the onAddGuild callback, so the parent decides what adding a guild
 * does. A preview composable renders it with an empty callback.
 */
package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun GuildSearchEmptyView(
    onAddGuild: () -> Unit
) {
    // Filling the available space and centring on both axes keeps the group in the middle of the
    // screen instead of at the top.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the image and the title
        // below carries the meaning. The fixed 128 by 96 dp size holds whatever the source image's
        // dimensions are.
        Image(
            painter = rememberImageResource(
                path = MR.images.axie_not_found
            ),
            contentDescription = null,
            modifier = Modifier.size(128.dp, 96.dp)
        )
        // Vertical padding of 16 dp on this text spaces it from both the image above and the
        // button below.
        Text(
            text = stringResource(id = MR.strings.guildSearch_NotFound_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 15.sp),
            modifier = Modifier.padding(vertical = 16.dp)
        )
        // Padding comes after fillMaxWidth, so the button spans the full width less 16 dp on each
        // side.
        Button(
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = GaltezoColor.primaryColor),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { onAddGuild() },
            content = {
                Text(
                    text = stringResource(id = MR.strings.guildSearch_NotFound_Action_Add_Guild.resourceId),
                    style = GaltezoNunitoBoldTextStyle(),
                )
            }
        )
    }
}

@Preview
@Composable
fun GuildSearchEmptyView_Preview() {
    // The empty trailing lambda lets the preview render without any add-guild action.
    GuildSearchEmptyView {
    }
}
