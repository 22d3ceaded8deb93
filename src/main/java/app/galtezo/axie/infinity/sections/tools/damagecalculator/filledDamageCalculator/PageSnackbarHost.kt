/*
 * Builds a Compose snackbar host whose snackbars are drawn by PageSnackbarContent with the page's
 * inner padding.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class PageSnackbarHost(
    private val innerPadding: PaddingValues,
) {
    /**
     * Called during composition with the page's SnackbarHostState; each snackbar that state shows
     * is drawn with the padding fixed at construction.
     */
    @Composable
    operator fun invoke(state: SnackbarHostState) = SnackbarHost(
        hostState = state, snackbar = { PageSnackbarContent(innerPadding, it) }
    )
}
