/*
 * Places a subscription status page state inside the SettingsRoute.SubscriptionStatus case. This
 * is the inverse of SubscriptionStatusRouteExtractor, and together they form the route prism in
 * SubscriptionStatusStateLens.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState

internal object SubscriptionStatusRouteBuilder : (SubscriptionStatusState) -> SettingsRoute {
    override fun invoke(state: SubscriptionStatusState): SettingsRoute = SettingsRoute.SubscriptionStatus(
        state = state,
    )
}
