/*
 * Suspends for one second while the shared flag is true, then sets it false. It must be called
 * from a coroutine.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal class ShowResetCombatPulse(
    private val showResetCombat: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        showResetCombat.value = true
        delay(1000L)
        showResetCombat.value = false
    }
}
