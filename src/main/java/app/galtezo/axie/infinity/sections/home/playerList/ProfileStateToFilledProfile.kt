/*
 * Returns the FilledProfileState inside a ProfileState.Filled and null for every other profile
 * state, undoing what FilledProfileToProfileState does.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object ProfileStateToFilledProfile : (ProfileState) -> FilledProfileState? {
    override fun invoke(globalState: ProfileState): FilledProfileState? {
        return when (globalState) {
            is ProfileState.Filled -> globalState.state
            else -> null
        }
    }
}
