/*
 * Reads the current route tag from settings state. It serves as the getter for navigation
 * bindings.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState

internal object SettingsTagSelector : (SettingsState) -> SettingsRoute.Tag? {
    /**
     * Null when no route is set.
     */
    override fun invoke(state: SettingsState): SettingsRoute.Tag? = state.route?.tag
}
