/*
 * Shows settings snackbars above the bottom inset. The style and text come from a shared
 * ShowingSnackbar value rather than from the snackbar data. The caller owns both the host state
 * and showingSnackbar. It must set showingSnackbar before showing a snackbar so that the matching
 * variant renders.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.designSystem.components.snackbars.ErrorSnackbar
import com.galtezo.mgframework.compose.designSystem.components.snackbars.InfoSnackbar
import com.galtezo.mgframework.compose.designSystem.components.snackbars.SuccessSnackbar

@Composable
fun SettingsSnackbarHost(
    state: SnackbarHostState,
    innerPadding: PaddingValues,
    showingSnackbar: MutableState<ShowingSnackbar?>
) {
    // The 16dp horizontal padding plus the bottom padding from innerPadding keeps snackbars clear
    // of the bottom inset.
    SnackbarHost(hostState = state,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = innerPadding.calculateBottomPadding()),
        snackbar = {
            when (showingSnackbar.value) {
                // A successful review uses the success style and a failed review the error style.
                // A language change and a logout use the info style.
                ShowingSnackbar.ReviewSuccess -> SuccessSnackbar(MR.strings.settings_RateResult_Success.getStringResource())
                ShowingSnackbar.ReviewFail -> ErrorSnackbar(MR.strings.settings_RateResult_Error.getStringResource())
                ShowingSnackbar.AppLangChanged -> InfoSnackbar(MR.strings.settings_AppLangChanged.getStringResource())
                // Null, or any value not listed here, renders nothing inside the snackbar.
                ShowingSnackbar.LoggedOut -> InfoSnackbar(MR.strings.settings_LoggedOut.getStringResource())
                else -> {}
            }
        })
}
