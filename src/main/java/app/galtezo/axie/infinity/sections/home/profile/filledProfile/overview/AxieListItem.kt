/*
 * Draws one row of a lazy list for an axie. It takes the element at the given index from a mixed
 * list and draws it with 16dp horizontal padding.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.ListAxieView

class AxieListItem(
    private val items: List<Any>,
    private val onClickAxieId: (AxieId) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The element at this index must be a PlayerAxie. Any other type throws
        // ClassCastException.
        ListAxieView(
            items[index] as PlayerAxie,
            onClickAxieId,
            true,
            Modifier.padding(horizontal = 16.dp)
        )
    }
}
