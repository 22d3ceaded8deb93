/*
 * Declares the side effects the empty-profile flow depends on: lookups and wallet linking return
 * Effect values to run later, while the two tracking calls return nothing.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent

import com.galtezo.mgframework.architecture.Effect

interface EmptyProfileEnvironment {
    fun searchAxieById(id: String): Effect<AxieInfoBasics>

    fun getPlayerInfoByWalletAddress(walletAddress: String): Effect<PlayerInfo>

    fun linkWalletToProfile(walletAddress: String): Effect<Unit>

    fun trackWillAddOwnGameProfile(funnelId: String, trigger: HomeEvent.WillAddOwnGameProfile.Trigger)

    fun trackDidAddOwnGameProfile(funnelId: String, roninAddress: String, profileName: String)

    /**
     * The empty companion object lets extension members be declared on EmptyProfileEnvironment
     * itself.
     */
    companion object
}
