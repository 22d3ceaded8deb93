/*
 * Yields the tag of the current settings route, or null when no route is set, so selection can be
 * compared by tag without the route's payload.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState

internal object RouteTagSelector : (SettingsState) -> SettingsRoute.Tag? {
    override fun invoke(state: SettingsState): SettingsRoute.Tag? = state.route?.tag
}
