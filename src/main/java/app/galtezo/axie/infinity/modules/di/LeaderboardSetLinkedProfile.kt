/*
 * Lens setter that returns a copy of the player-list state with its linked profile replaced by the
 * focus, leaving every other field unchanged.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object LeaderboardSetLinkedProfile: (PlayerListState, ProfileState) -> PlayerListState {

    override fun invoke(source: PlayerListState, focus: ProfileState): PlayerListState {
        return source.copy(linkedProfileState = focus)
    }

}
