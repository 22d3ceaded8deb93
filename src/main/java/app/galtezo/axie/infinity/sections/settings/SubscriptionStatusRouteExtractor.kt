/*
 * Pulls the page state out of a SettingsRoute.SubscriptionStatus route and returns null for any
 * other route case. That null carries through to SubscriptionStatusStateLens.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState

internal object SubscriptionStatusRouteExtractor : (SettingsRoute) -> SubscriptionStatusState? {
    override fun invoke(route: SettingsRoute): SubscriptionStatusState? =
        (route as? SettingsRoute.SubscriptionStatus)?.state
}
