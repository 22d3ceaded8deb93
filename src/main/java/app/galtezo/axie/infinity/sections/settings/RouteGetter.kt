/*
 * Reads the current settings route, which is null when none is set. Together with RouteSetter it
 * forms the route lens used in SubscriptionStatusStateLens.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState

internal object RouteGetter : (SettingsState) -> SettingsRoute? {
    override fun invoke(state: SettingsState): SettingsRoute? = state.route
}
