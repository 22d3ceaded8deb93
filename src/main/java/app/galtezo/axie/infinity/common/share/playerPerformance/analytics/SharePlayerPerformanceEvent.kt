/*
 * Defines the two analytics events for sharing a player performance report, under the
 * AmplitudeAndFirebaseEvent contract. Each event has a fixed event name and a parameter map built
 * from its fields. Because the class is sealed, these two are its only subclasses. The nested
 * enums supply the lowercase strings that go into the parameters in place of the enum names.
 */
package app.galtezo.axie.infinity.common.share.playerPerformance.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class SharePlayerPerformanceEvent: AmplitudeAndFirebaseEvent {

    enum class Type(val value: String) {
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly"),
        SEASON("season"),
    }

    enum class Layout(val value: String) {
        VERTICAL("vertical"),
        HORIZONTAL("horizontal"),
    }

    /**
     * Event for the step before sharing: it has no layout or sharing method, and adds a constant
     * "trigger" entry.
     */
    data class WillShareReport(
        val funnelId: String,
        val type: Type,
        val matches: Int,
        val roninAddress: String,
        val profileName: String,
        val itsMe: Boolean,
    ) : SharePlayerPerformanceEvent() {
        override val name: String = "willShareReport"
        /**
         * The map is built once, at construction, so it reflects the field values passed to the
         * constructor.
         */
        override val params: Map<String, Any> =
            mapOf(
                "funnelId" to funnelId,
                "trigger" to "performance_report",
                "type" to type.value,
                "matches" to matches,
                "ronin_address" to roninAddress,
                "profile_name" to profileName,
                "its_me" to itsMe,
            )
    }

    data class DidShareReport(
        val funnelId: String,
        val sharingMethod: String,
        val type: Type,
        val layout: Layout,
        val matches: Int,
        val roninAddress: String,
        val profileName: String,
        val itsMe: Boolean,
    ) : SharePlayerPerformanceEvent() {
        override val name: String = "didShareReport"
        /**
         * The keys match WillShareReport except that there is no "trigger" key and there are
         * "sharing_method" and "layout" keys.
         */
        override val params: Map<String, Any> =
            mapOf(
                "funnelId" to funnelId,
                "sharing_method" to sharingMethod,
                "type" to type.value,
                "layout" to layout.value,
                "matches" to matches,
                "ronin_address" to roninAddress,
                "profile_name" to profileName,
                "its_me" to itsMe,
            )
    }
}
