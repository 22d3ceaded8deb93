/*
 * Reads the player list's linked profile state and is the getter of the first lens in
 * AppStateToToolsState.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object PlayerListToLinkedProfile: (PlayerListState) -> ProfileState {
    override fun invoke(state: PlayerListState): ProfileState = state.linkedProfileState
}
