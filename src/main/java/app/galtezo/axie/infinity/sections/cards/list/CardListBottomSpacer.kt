/*
 * Adds a fixed 140dp blank item to a lazy list. The LazyItemScope receiver means it can only be
 * emitted from inside a lazy list item block.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val CardListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(140.dp))
}
