/*
 * Returns the EmptyProfileState inside a ProfileState.Empty and null for every other profile
 * state, undoing what EmptyProfileToProfileState does.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object ProfileStateToEmptyProfile : (ProfileState) -> EmptyProfileState? {
    override fun invoke(globalState: ProfileState): EmptyProfileState? {
        return when (globalState) {
            is ProfileState.Empty -> globalState.state
            else -> null
        }
    }
}
