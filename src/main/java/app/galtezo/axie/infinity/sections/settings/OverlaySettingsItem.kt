/*
 * Renders the overlay settings section as two navigation rows, one for energy overlay settings and
 * one for damage overlay settings. Each row is bound to the tag of the store's current route, and
 * the getter yields null when no route is set. Setting a binding sends SetNavigation with that
 * row's tag, so opening a page goes through the store's route state rather than through local
 * state.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings.BackableDamageCalculatorOverlaySettingsPage
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Both rows use the same getter and SetNavigation mapping and differ only in title, tag and
 * destination. The energy row passes a factory directly, while the damage row wraps its page in a
 * lambda that forwards the argument.
 */
internal class OverlaySettingsItem(
    private val store: ViewStore<SettingsState, SettingsAction>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SettingsSectionView(
            title = getStringResource(MR.strings.settings_OverlaySection_Title),
            items = listOf(
                SettingItem.NavigationSettingItem(
                    title = getStringResource(MR.strings.settings_OverlaySection_Energy),
                    tag = SettingsRoute.Tag.EnergyOverlaySettings,
                    binding = store.binding(getter = { it.route?.tag }) { tag ->
                        SettingsAction.SetNavigation(tag)
                    },
                    destination = EnergyCalculatorOverlaySettingsPageFactory
                ),
                SettingItem.NavigationSettingItem(
                    title = getStringResource(MR.strings.settings_OverlaySection_Damage),
                    tag = SettingsRoute.Tag.DamageOverlaySettings,
                    binding = store.binding(getter = { it.route?.tag }) { tag ->
                        SettingsAction.SetNavigation(tag)
                    },
                    destination = {
                        BackableDamageCalculatorOverlaySettingsPage(it)
                    }
                )
            )
        )
    }
}
