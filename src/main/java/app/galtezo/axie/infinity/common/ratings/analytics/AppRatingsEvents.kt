/*
 * Defines the analytics events for the app-rating dialog funnel. Each event carries a fixed event
 * name and a params map built from its constructor values. All three events record funnel_id and
 * trigger alongside their own field. The Answer and Trigger objects supply the fixed lowercase
 * strings written into those maps.
 */
package app.galtezo.axie.infinity.common.ratings.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class AppRatingsEvents : AmplitudeAndFirebaseEvent {

    data class WilLSeeAppRatingDialog(val funnelId: String, val trigger: Trigger) : AppRatingsEvents() {
        override val name = "willSeeAppRatingDialog"
        /**
         * params is computed once, when the event is constructed. The trigger contributes its name
         * string rather than the object itself.
         */
        override val params = mapOf<String, Any>(
            "funnel_id" to funnelId,
            "trigger" to trigger.name,
        )
    }

    data class DidSeeAppRatingDialog(val funnelId: String, val willRate: Answer, val trigger: Trigger) :
        AppRatingsEvents() {
        override val name = "didSeeAppRatingDialog"
        override val params = mapOf<String, Any>(
            "funnel_id" to funnelId,
            "will_rate" to willRate.name,
            "trigger" to trigger.name,
        )
    }

    data class DidCompleteAppRating(val funnelId: String, val success: Boolean, val trigger: Trigger) :
        AppRatingsEvents() {
        override val name = "didCompleteAppRating"
        override val params = mapOf<String, Any>(
            "funnel_id" to funnelId,
            "success" to success,
            "trigger" to trigger.name,
        )
    }

    /**
     * An Answer appears only in DidSeeAppRatingDialog, as the will_rate param: "yes", "no" or
     * "later".
     */
    sealed interface Answer {
        val name: String

        object Yes : Answer {
            override val name: String
                get() = "yes"
        }

        object No : Answer {
            override val name: String
                get() = "no"
        }

        object Later : Answer {
            override val name: String
                get() = "later"
        }
    }

    /**
     * Trigger names are snake_case. DmgCalculator logs as "damage_calculator", so the logged value
     * differs from the object's name.
     */
    sealed interface Trigger {
        val name: String

        object Profile : Trigger {
            override val name: String
                get() = "profile"
        }

        object DmgCalculator : Trigger {
            override val name: String
                get() = "damage_calculator"
        }

        object EnergyCalculator : Trigger {
            override val name: String
                get() = "energy_calculator"
        }
    }
}
