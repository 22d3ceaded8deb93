/*
 * Adds a 140dp blank item to a lazy list, the same height as CardListBottomSpacer. The
 * LazyItemScope receiver limits it to lazy list item blocks.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val OriginCardListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(140.dp))
}
