/*
 * Wraps CardListToolbar so it can be passed where a composable lambda is expected.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.runtime.Composable

internal val CardListToolbarContent: @Composable () -> Unit = {
    CardListToolbar()
}
