/*
 * Wraps an EmptyProfileState in ProfileState.Empty, embedding empty-profile state back into the
 * profile-wide state type as a function object.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object EmptyProfileToProfileState : (EmptyProfileState) -> ProfileState {
    override fun invoke(state: EmptyProfileState): ProfileState {
        return ProfileState.Empty(state)
    }
}
