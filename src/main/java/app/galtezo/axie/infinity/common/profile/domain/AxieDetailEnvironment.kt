package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import com.galtezo.mgframework.architecture.Effect

/**
 * Both fetches return an Effect, while tracking returns nothing.
 */
interface AxieDetailEnvironment {
    // Fetch Axie Details
    fun getAxieDetails(axieId: String): Effect<AxieInfoBasics>

    // Fetch Axie Owner
    fun getAxieOwner(ownerId: String): Effect<PlayerInfo>

    // Track analytics details tapped
    fun trackDidTapAxieDetails(axieId: String,
                                      axieOwner: String,
                                      axieName: String,
                                      isOwnedAxie: Boolean,
                                      from: AxieDetailOrigin)
}
