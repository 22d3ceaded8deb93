/*
 * Supplies the snackbar body for the filled damage calculator page.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

@Composable
internal fun PageSnackbarContent(
    innerPadding: PaddingValues,
    data: SnackbarData,
) {
    // The fetch-damage error snackbar is drawn whatever the SnackbarData holds, offset by the
    // scaffold's inner padding.
    DamageCalculatorFetchDamageErrorSnackbar(innerPadding = innerPadding)
}
