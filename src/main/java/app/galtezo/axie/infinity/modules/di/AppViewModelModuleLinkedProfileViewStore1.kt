/*
 * Reads the linked profile's ProfileState out of AppState by chaining two lenses: one focuses
 * AppState on its playerList, the other focuses PlayerListState on its linkedProfileState.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens

internal object AppViewModelModuleLinkedProfileViewStore1 : Function1<AppState, ProfileState> {
    override fun invoke(state: AppState): ProfileState {
        // AppState -> PlayerListState -> linked ProfileState
        val playerListLens = Lens<AppState, PlayerListState>(
            { it.playerList },
            { g, l -> g.copy(playerList = l) }
        )
        val linkedProfileLens = Lens<PlayerListState, ProfileState>(
            { it.linkedProfileState },
            { source, focus -> source.copy(linkedProfileState = focus) }
        )
        // The combined lens reaches from AppState straight to ProfileState; only get is used, so
        // the copy-based setters never run, and both lenses are rebuilt on every call.
        return (playerListLens + linkedProfileLens).get(state)
    }
}
