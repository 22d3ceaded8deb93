/*
 * Defines analytics events for opening an axie's details. The base class supplies an empty
 * parameter map, and each event adds its own snake_case keys on top of it.
 */
package app.galtezo.axie.infinity.common.profile.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class AxieDetailEvent : AmplitudeAndFirebaseEvent {
    override val params: Map<String, Any> = emptyMap()

    data class DidTapAxieDetails(
        val axieId: String,
        val axieOwner: String,
        val axieName: String,
        val isOwnedAxie: Boolean,
        val from: AxieDetailOrigin
    ) : AxieDetailEvent() {
        override val name: String = "didTapAxieDetails"

        // The origin is sent through its toString, so "from" holds values like home_page rather
        // than the enum name.
        override val params: Map<String, Any> = super.params + mapOf(
            "axie_id" to axieId,
            "axie_owner" to axieOwner,
            "axie_name" to axieName,
            "is_owned_axie" to isOwnedAxie,
            "from" to from.toString()
        )
    }
}
