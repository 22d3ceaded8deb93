/*
 * Narrows a ProfileState to ProfileState.Loading, returning the same instance when it is loading
 * and null otherwise.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object ProfileStateToLoading : (ProfileState) -> ProfileState.Loading? {
    override fun invoke(globalState: ProfileState): ProfileState.Loading? {
        return when (globalState) {
            is ProfileState.Loading -> globalState
            else -> null
        }
    }
}
