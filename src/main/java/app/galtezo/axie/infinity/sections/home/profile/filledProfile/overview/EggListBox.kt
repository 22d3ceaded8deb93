/*
 * Shows one axie egg as a list row inside a Box, with the same 16 dp horizontal padding as
 * AxieListBox.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg

@Composable
internal fun BoxScope.EggListBox(
  item: PlayerAxieEgg,
  onClickAxieId: (String) -> Unit,
) {
  // The caller's onClickAxieId becomes ListEggView's copy-id handler.
  ListEggView(
    egg = item,
    onCopyAxieId = onClickAxieId,
    modifier = Modifier.padding(horizontal = 16.dp),
  )
}
