/*
 * Reads the SubscriptionStatusState carried by a SettingsRoute.SubscriptionStatus route out of the
 * whole settings state, returning a nullable result. AccountSectionItemContent uses it as the
 * state side of the subscription page's derived store.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.architecture.Prism

/**
 * The composed optic is created inside invoke, so it is rebuilt every time state is read through
 * this object.
 */
internal object SubscriptionStatusStateLens : (SettingsState) -> SubscriptionStatusState? {
    // Focuses on the route, then on the subscription status case of that route.
    override fun invoke(state: SettingsState): SubscriptionStatusState? =
        Lens(RouteGetter, RouteSetter).asOptional()
            .plus(
                Prism(
                    SubscriptionStatusRouteBuilder,
                    SubscriptionStatusRouteExtractor,
                ),
            )
            .extract(state)
}
