/*
 * Shows a snackbar through the scaffold's host when the store reports a failed axie damage fetch;
 * being suspending, it has to run inside a coroutine.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.material.ScaffoldState

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal suspend fun pageSnackbarEffect(
    store: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    scaffoldState: ScaffoldState,
) {
    // The flag is read once per call rather than observed, so the caller must run this again
    // whenever fetchAxieDamageErrorVisible changes.
    if (store.state.fetchAxieDamageErrorVisible) {
        // showSnackbar suspends until the snackbar is dismissed or its action is performed.
        scaffoldState.snackbarHostState.showSnackbar("")
    }
}
