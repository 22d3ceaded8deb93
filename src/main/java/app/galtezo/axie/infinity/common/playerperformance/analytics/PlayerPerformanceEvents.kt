/*
 * Describes the analytics event logged when a player performance report is opened, built on
 * AmplitudeAndFirebaseEvent. Each event instance fixes its event name and its params map when it
 * is built, and the Trigger and ReportType interfaces supply the fixed strings that fill the
 * params.
 */
package app.galtezo.axie.infinity.common.playerperformance.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class PlayerPerformanceEvents : AmplitudeAndFirebaseEvent {

    data class DidOpenPlayerPerformanceReport (
        val trigger: Trigger,
        val type: ReportType,
        val matches: Int,
        val roninAddress: String,
        val profileName: String,
        val itsMe: Boolean
    ) : PlayerPerformanceEvents() {
        override val name: String = "didOpenPlayerPerformanceReport"
        /**
         * Trigger and type go in as their name strings and the other fields as they are. For
         * example, Trigger.Push with ReportType.Weekly yields "trigger" to "push" and "type" to
         * "weekly".
         */
        override val params: Map<String, Any> = mapOf(
            "trigger" to trigger.name,
            "type" to type.name,
            "matches" to matches,
            "ronin_address" to roninAddress,
            "profile_name" to profileName,
            "its_me" to itsMe
        )
    }

    /**
     * Here name is a property that each object declares, not an enum name, so every new case must
     * supply its own string.
     */
    sealed interface Trigger {

        val name: String

        object PlayerProfile: Trigger{
            override val name = "player_profile"
        }

        object Push: Trigger{
            override val name = "push"
        }
    }

    sealed interface ReportType{
        val name: String

        object Daily: ReportType{
            override val name = "daily"
        }
        object Weekly: ReportType{
            override val name = "weekly"
        }
        object Monthly: ReportType{
            override val name = "monthly"
        }
        object Season: ReportType{
            override val name = "season"
        }
    }

}
