/*
 * Lays out the store's share methods in a horizontal lazy row with 8 dp gaps, each drawn by
 * ShareItem. Clicking one sends DidClickShareMethod with that method back to the same store.
 */
package app.galtezo.axie.infinity.sections.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareState

import com.galtezo.mgframework.compose.architecture.ViewStore

@Composable
internal fun ShareMethodRow(store: ViewStore<ShareState, ShareAction>) {
  LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    val methods = store.state.shareMethods
    // Every item gets the same null content type, so Compose may reuse any item's composition for
    // any other.
    items(
      count = methods.size,
      contentType = { null }
    ) { index ->
      val shareMethod = methods[index]
      ShareItem(
        shareMethod = shareMethod,
        onClick = { store.send(ShareAction.DidClickShareMethod(shareMethod)) }
      )
    }
  }
}
