/*
 * Closes the guild-deletion dialog by setting its shared flag to false, without sending any
 * action.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

internal class DismissDeleteGuildDialogAction constructor(
  private val deleteGuildStateDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    deleteGuildStateDelegate.value  = false
  }
}
