/*
 * Lens getter that returns the linked profile state held on the player-list state;
 * LeaderboardSetLinkedProfile is its setter.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object LeaderboardGetLinkedProfile: (PlayerListState) -> ProfileState {

    override fun invoke(p1: PlayerListState): ProfileState {
        return p1.linkedProfileState
    }

}
