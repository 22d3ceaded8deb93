/*
 * Confirms the unlink dialog by clearing its shared flag and then sending UnlinkWallet through the
 * view store rather than the store.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class ConfirmUnlinkAction constructor(
  private val withViewStore: ViewStore<FilledProfileState, FilledProfileAction>,
  private val unlinkDialogStateDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Clearing the flag first closes the dialog whatever the action then leads to.
    unlinkDialogStateDelegate.value = false
    withViewStore.send(FilledProfileAction.UnlinkWallet)
  }
}
