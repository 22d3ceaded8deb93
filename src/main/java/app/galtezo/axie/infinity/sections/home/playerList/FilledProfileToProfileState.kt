/*
 * Wraps a FilledProfileState in ProfileState.Filled, embedding filled-profile state back into the
 * profile-wide state type as a function object.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object FilledProfileToProfileState : (FilledProfileState) -> ProfileState {
    override fun invoke(state: FilledProfileState): ProfileState {
        return ProfileState.Filled(state)
    }
}
