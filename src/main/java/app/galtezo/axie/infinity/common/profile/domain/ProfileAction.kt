/*
 * Defines the actions for the profile screen. Top-level actions fetch the linked wallet, switch
 * between the empty and filled profile states, or set navigation. Two wrappers carry child actions
 * for the empty and filled sub-profiles. The companion prisms wrap a child action into its wrapper
 * and extract it again, returning null for any other action.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

import com.galtezo.mgframework.architecture.Prism

sealed class ProfileAction {

    object FetchLinkedWallet : ProfileAction()

    object SetProfileAsEmpty : ProfileAction()

    data class SetProfileAsFilled(val playerInfo: PlayerInfo) : ProfileAction()

    data class SetNavigation(val route: ProfileInternalRoute?) : ProfileAction()

    data class EmptyProfile(val action: EmptyProfileAction) : ProfileAction()

    data class FilledProfile(val action: FilledProfileAction) : ProfileAction()

    companion object {

        /**
         * The getter builds a new Prism on each access. Extraction returns the inner action only
         * for EmptyProfile, so FilledProfile and the top-level actions give null.
         */
        val emptyProfile: Prism<ProfileAction, EmptyProfileAction>
            get() = Prism(
                { emptyProfileAction: EmptyProfileAction -> EmptyProfile(emptyProfileAction) },
                { parentAction: ProfileAction ->
                    when (parentAction) {
                        is EmptyProfile -> parentAction.action
                        else -> null
                    }
                }
            )

        /**
         * This mirrors emptyProfile: only a FilledProfile yields its inner action.
         */
        val filledProfile: Prism<ProfileAction, FilledProfileAction>
            get() = Prism(
                { filledProfileAction: FilledProfileAction -> FilledProfile(filledProfileAction) },
                { parentAction: ProfileAction ->
                    when (parentAction) {
                        is FilledProfile -> parentAction.action
                        else -> null
                    }
                }
            )

    }
}
