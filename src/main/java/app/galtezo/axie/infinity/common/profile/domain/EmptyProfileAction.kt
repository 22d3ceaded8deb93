/*
 * Lists the actions of the empty-profile flow as a closed set, so a `when` over them can be
 * exhaustive; user requests and the results reported back are separate cases.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent

sealed class EmptyProfileAction {

    data class SetTrigger(val trigger: HomeEvent.WillAddOwnGameProfile.Trigger) : EmptyProfileAction()

    data class ChangeAxieIdInput(val input: String) : EmptyProfileAction()

    /**
     * A null route is allowed here, matching the nullable route field in EmptyProfileState.
     */
    data class SetNavigation(val route: ProfileInternalRoute.EmptyProfile?) : EmptyProfileAction()

    object FetchAxie : EmptyProfileAction()

    data class AxieByIdFound(val axie: AxieInfoBasics) : EmptyProfileAction()

    /**
     * Carries the raw Throwable rather than a message, so the handler can inspect its type or
     * cause.
     */
    data class FetchAxieError(val error: Throwable) : EmptyProfileAction()

    object LinkWalletToProfile : EmptyProfileAction()

    object LinkWalletFailed : EmptyProfileAction()

    object ResetWalletResource : EmptyProfileAction()

    data class LinkWalletSucceeded(val playerInfo: PlayerInfo) : EmptyProfileAction()
}
