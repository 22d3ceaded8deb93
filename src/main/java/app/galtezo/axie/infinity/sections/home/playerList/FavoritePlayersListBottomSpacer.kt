/*
 * Draws an empty Spacer as a lazy-list item that takes its height only from the bottom value of
 * the given padding.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FavoritePlayersListBottomSpacer(private val innerPadding: PaddingValues) {

    @Composable
    fun LazyItemScope.Content() {
        // A Spacer with no size of its own gets its height only from this padding, so zero bottom
        // padding gives a zero-height item.
        Spacer(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()))
    }
}
