/*
 * Shows a text button in the error colour that sends SettingsAction.LogOut to the settings
 * ViewStore when tapped. Nothing else happens here.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

internal class LogOutItem(private val store: ViewStore<SettingsState, SettingsAction>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The click only dispatches the action. Any confirmation or state change is up to whatever
        // handles SettingsAction.LogOut in the store.
        TextButton(
            onClick = { store.send(SettingsAction.LogOut) },
            text = MR.strings.LogOut.getStringResource(),
            color = GaltezoColors.errorLight,
        )
    }
}
