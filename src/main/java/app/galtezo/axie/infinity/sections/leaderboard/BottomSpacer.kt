/*
 * Provides a lazy-list item that fills vertical space equal to the bottom inset of the padding it
 * was built with.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BottomSpacer(
    private val innerPadding: PaddingValues
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the bottom edge is read, so top and horizontal padding never change the spacer's
        // height.
        Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
    }
}
