/*
 * Defines analytics events for linking and unlinking game profiles from the home screen. Each
 * event merges its own fields onto the empty base map. The start and finish link events both carry
 * funnel_id, so they can be grouped as one funnel.
 */
package app.galtezo.axie.infinity.common.profile.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class HomeEvent : AmplitudeAndFirebaseEvent {
    override val params: Map<String, Any> = emptyMap()

    data class WillAddOwnGameProfile(
        val funnelId: String, val trigger: Trigger
    ) : HomeEvent() {
        override val name: String = "willAddOwnGameProfile"
        // The trigger is sent as its value string, for example add_axies, not as the enum constant
        // name.
        override val params: Map<String, Any> = super.params + mapOf(
            "funnel_id" to funnelId, "trigger" to trigger.value
        )

        enum class Trigger {
            Home, AddAxies;

            // This is computed on each access, and each constant maps to one fixed snake_case
            // string.
            val value: String
                get() = when (this) {
                    Home -> "home"
                    AddAxies -> "add_axies"
                }
        }
    }

    data class DidAddOwnGameProfile(
        val funnelId: String,
        val roninAddress: String,
        val profileName: String
    ) : HomeEvent() {
        override val name: String = "didAddOwnGameProfile"
        override val params: Map<String, Any> = super.params + mapOf(
            "funnel_id" to funnelId,
            "ronin_address" to roninAddress,
            "profile_name" to profileName
        )
    }

    data class DidUnlinkGameProfile(
        val roninAddress: String, val profileName: String
    ) : HomeEvent() {
        override val name: String = "didUnlinkGameProfile"
        override val params: Map<String, Any> = super.params + mapOf(
            "ronin_address" to roninAddress,
            "profile_name" to profileName
        )
    }
}
