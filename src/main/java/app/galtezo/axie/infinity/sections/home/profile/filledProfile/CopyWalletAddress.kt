/*
 * Puts the given text on the clipboard, then shows a snackbar through the scaffold's snackbar
 * host.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CopyWalletAddress(
    private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (String) -> Unit {
    override fun invoke(walletAddress: String) {
        clipboardManager.setText(AnnotatedString(walletAddress))
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and invoke returns right after the copy.
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar("")
        }
    }
}
