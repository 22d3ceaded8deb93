/*
 * Sets a new linked profile state on the player list and leaves its other fields unchanged. It is
 * the setter paired with PlayerListToLinkedProfile.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object PlayerListWithFocusedProfile :
    (PlayerListState, ProfileState) -> PlayerListState {
    override fun invoke(state: PlayerListState, profileState: ProfileState): PlayerListState =
        state.copy(linkedProfileState = profileState)
}
