/*
 * Maps settings state to its route's tag, or null when no route is set. AccountSectionItemContent
 * uses it as the getter for each navigation entry's binding.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState

internal object SettingsRouteTagSelector : (SettingsState) -> SettingsRoute.Tag? {
    override fun invoke(state: SettingsState): SettingsRoute.Tag? = state.route?.tag
}
