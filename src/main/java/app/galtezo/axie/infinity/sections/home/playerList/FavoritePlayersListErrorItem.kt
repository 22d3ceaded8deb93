/*
 * Draws the error row of the favorite players lazy list, with a centered image, an error message
 * and a retry button stacked in a column. Pressing the button sends FetchFavoriteList to the
 * shared ViewStore. The retry therefore goes through the store's action handling, and this class
 * holds no state of its own. The image and strings come from the MR resources through the design
 * system helpers.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Holds only the store, and only to send actions to it; the row reads no state from it.
 */
internal class FavoritePlayersListErrorItem(private val store: ViewStore<PlayerListState, PlayerListAction>) {

    @Composable
    fun LazyItemScope.Content() {
        // The column fills the width minus 16dp on each side, puts 16dp gaps between its three
        // children and centers each one horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so accessibility services treat the image as
            // decorative. The image is drawn at a fixed 128 by 96 dp.
            Image(
                painter = rememberImageResource(MR.images.axie_not_found),
                contentDescription = null,
                modifier = Modifier.size(width = 128.dp, height = 96.dp)
            )
            Text(
                text = getStringResource(MR.strings.playerList_List_Error),
                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp),
                textAlign = TextAlign.Center
            )
            // Each tap sends another FetchFavoriteList, and nothing here disables the button while
            // a fetch is running.
            Button(
                onClick = { store.send(PlayerListAction.FetchFavoriteList) },
                colors = ButtonDefaults.buttonColors(backgroundColor = GaltezoColor.primaryColor)
            ) {
                // White text on the primary-color background that the button colors above set.
                Text(
                    text = getStringResource(MR.strings.playerList_List_Retry),
                    color = Color.White,
                    style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
                )
            }
        }
    }
}
