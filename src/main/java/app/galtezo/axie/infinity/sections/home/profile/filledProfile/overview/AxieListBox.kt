/*
 * Shows one player axie as a list row inside a Box, padded 16 dp on the left and the right.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.ListAxieView

@Composable
internal fun BoxScope.AxieListBox(
  `value`: PlayerAxie,
  onClickAxieId: (String) -> Unit,
) {
  // onClickAxieId is passed as the row's onCopyAxieId handler, so the caller receives whatever id
  // ListAxieView reports through that callback.
  ListAxieView(
    axie = value,
    onCopyAxieId = onClickAxieId,
    modifier = Modifier.padding(horizontal = 16.dp),
  )
}
