/*
 * Holds the immutable state of the empty-profile flow; every field has a default, so
 * EmptyProfileState() is a ready starting state.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent

import java.util.UUID

data class EmptyProfileState(
    val route: ProfileInternalRoute.EmptyProfile? = null,
    val axieIdInput: String = "",
    val axieById: AxieByIdResource = AxieByIdResource.Idle,
    val wallet: WalletResource = WalletResource.Idle,
    val funnelId: String = UUID.randomUUID().toString(),
    val trackedWillAddOwnGameOnce: Boolean = false,
    val trigger: HomeEvent.WillAddOwnGameProfile.Trigger = HomeEvent.WillAddOwnGameProfile.Trigger.Home,
) {
    companion object
}
