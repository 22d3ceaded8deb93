/*
 * Renders the general settings section as two rows inside a lazy list item: an auto-lock switch
 * and a language row. The switch reads autoLockDisabled from the store's state, and both the
 * switch and a tap on its row send the same ToggleAutoLockDisabled action back to the store. The
 * language row shows the name of the state's current language, and its taps go to a callback
 * supplied by the caller, so picking a language happens outside this class.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.AppLanguage
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.bindeable.Switch
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody

/**
 * Holds the store and the language callback, so the row composable can be called with invoke
 * syntax from any LazyItemScope, such as inside a LazyColumn item block.
 */
internal class GeneralSettingsItem(
    private val onChangeLanguageClick: () -> Unit,
    private val store: ViewStore<SettingsState, SettingsAction>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SettingsSectionView(
            title = getStringResource(MR.strings.settings_GeneralSection_Title),
            items = listOf(
                SettingItem.CustomEndSettingItem(
                    title = getStringResource(MR.strings.settings_GeneralSection_AutoLock),
                    view = {
                        Switch(
                            state = store.binding(getter = { it.autoLockDisabled }) {
                                // The switch shows as checked when auto-lock is disabled. The
                                // action carries no value, so the new setting is decided by the
                                // store's handling, not by the switch.
                                SettingsAction.ToggleAutoLockDisabled
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = GaltezoColors.primary,
                                checkedTrackAlpha = 1f,
                                uncheckedThumbColor = Color.White,
                            )
                        )
                    },
                    onClick = { store.send(SettingsAction.ToggleAutoLockDisabled) }
                ),
                SettingItem.CustomEndSettingItem(
                    title = getStringResource(MR.strings.settings_GeneralSection_Language),
                    view = {
                        Text(
                            text = when (store.state.appLanguage) {
                                // The when is an expression with no else branch, so adding a value
                                // to AppLanguage stops this from compiling until that value gets
                                // its own label here.
                                AppLanguage.English -> getStringResource(MR.strings.language_English)
                                AppLanguage.Spanish -> getStringResource(MR.strings.language_Spanish)
                            },
                            color = GaltezoColors.neutral30,
                            style = MaterialTheme.typography.sRegularBody
                        )
                    },
                    onClick = onChangeLanguageClick

                )
            ),
            modifier = Modifier
                .padding(top = 32.dp)
        )
    }
}
