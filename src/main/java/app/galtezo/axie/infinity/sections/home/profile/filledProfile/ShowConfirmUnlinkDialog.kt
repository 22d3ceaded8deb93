/*
 * Callable that opens the unlink confirmation by setting the Compose dialog flag to true; it never
 * clears the flag.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

internal class ShowConfirmUnlinkDialog(private val confirmUnlinkDialogState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        confirmUnlinkDialogState.value = true
    }
}
