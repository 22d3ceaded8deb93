package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.runtime.MutableState

/**
 * Flips the shared expanded flag on each call, so two calls restore the starting value.
 */
internal class ToggleExpandedAction(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
