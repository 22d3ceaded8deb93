/*
 * Builds the settings Help section as a SettingsSectionView with four icon rows: report, contact,
 * share and rate. The first three rows pass action objects built from the context as their
 * onClick. The rate row finds the Activity, opens the review dialog and reports the outcome with a
 * snackbar, launched on the given coroutineScope. The shared showingSnackbar state records which
 * snackbar kind is being shown.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.sideEffects.openAppReviewDialog
import app.galtezo.axie.infinity.sections.auth.getActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All four dependencies come from the caller. showingSnackbar is a MutableState the caller owns,
 * and this item writes to it.
 */
internal class HelpSectionItem(
    private val context:         Context,
    private val coroutineScope:  CoroutineScope,
    private val scaffoldState:   ScaffoldState,
    private val showingSnackbar: MutableState<ShowingSnackbar?>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The titles are resolved from MR strings on each composition. If getActivity returns null
        // for the rate row, the tap does nothing.
        SettingsSectionView(
            title = MR.strings.settings_HelpSection_Title.getStringResource(),
            items = listOf(
                SettingItem.IconSettingItem(
                    icon = MR.images.setting_report,
                    title = MR.strings.settings_HelpSection_Report.getStringResource(),
                    onClick = OpenReportTypeform(context)
                ),
                SettingItem.IconSettingItem(
                    icon = MR.images.setting_contact_us,
                    title = MR.strings.settings_HelpSection_Contact.getStringResource(),
                    onClick = OpenGaltezoEmail(context)
                ),
                SettingItem.IconSettingItem(
                    icon = MR.images.setting_share_app,
                    title = MR.strings.settings_HelpSection_Share.getStringResource(),
                    onClick = OpenShareAppModal(context)
                ),
                SettingItem.IconSettingItem(
                    icon = MR.images.setting_rate_app,
                    title = MR.strings.settings_HelpSection_Rate.getStringResource(),
                    onClick = {
                        getActivity(context)?.also { activity ->
                            openAppReviewDialog(
                                activity,
                                onSuccess = {
                                    coroutineScope.launch {

                                        // The review callbacks are not coroutines, so showing a
                                        // snackbar has to be launched. The success path passes the
                                        // shared state on to showReviewSuccessSnackbar.
                                        scaffoldState.showReviewSuccessSnackbar(showingSnackbar)
                                    }
                                },
                                onError = {
                                    coroutineScope.launch {

                                        // The kind is set before showSnackbar because showSnackbar
                                        // suspends until the snackbar is dismissed. Setting it
                                        // afterwards would only take effect once the snackbar is
                                        // gone.
                                        showingSnackbar.value = ShowingSnackbar.ReviewFail
                                        // The message is empty, so the failure case is marked only
                                        // through showingSnackbar.
                                        scaffoldState.snackbarHostState.showSnackbar("")
                                    }
                                })
                        }
                    }
                )
            ),
            modifier = Modifier
                .padding(top = 32.dp),
        )
    }
}
