/*
 * Returns a data-class copy of the settings state with only the route replaced, so passing null
 * clears it. It is the write half of the route lens in SubscriptionStatusStateLens.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState

internal object RouteSetter : (SettingsState, SettingsRoute?) -> SettingsState {
    override fun invoke(
        source: SettingsState,
        route: SettingsRoute?,
    ): SettingsState = source.copy(
        route = route,
    )
}
