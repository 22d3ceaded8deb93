/*
 * Copies a given id to the clipboard and then shows a snackbar through the scaffold's snackbar
 * host, so the user sees feedback for the copy.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyAxieIdAction(private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState) : Function1<String, Unit> {
  override operator fun invoke(axieId: String) {
    clipboardManager.setText(AnnotatedString(axieId))
    // showSnackbar is a suspending call, so it runs in a launched coroutine and invoke returns
    // straight away; the clipboard write above has already finished by then.
    coroutineScope.launch {
      scaffoldState.let {
        it.snackbarHostState.showSnackbar("")
      }
    }
  }
}
