/*
 * Sets the held Boolean state to true each time it is invoked and never sets it back to false.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

internal class ConfirmDeleteGuildOpen(
    private val confirmDeleteGuildState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        confirmDeleteGuildState.value = true
    }
}
