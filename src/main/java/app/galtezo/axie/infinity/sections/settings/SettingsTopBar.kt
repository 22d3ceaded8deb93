/*
 * Draws the settings top bar with the localized settings title and forwards up navigation to the
 * caller.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Composable
fun SettingsTopBar(
    onBackNavigation: () -> Unit
) {
    // The title is passed positionally, and onBackNavigation is handed over unchanged as
    // onNavigateUp.
    BackAndTitleTopAppBar(
        MR.strings.settings_Title.getStringResource(),
        onNavigateUp = onBackNavigation
    )
}
