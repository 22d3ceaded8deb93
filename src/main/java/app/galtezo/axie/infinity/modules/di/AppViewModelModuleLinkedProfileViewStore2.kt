/*
 * Lifts a ProfileAction up to the app-wide AppAction by nesting it twice, first in
 * PlayerListAction.LinkedProfile and then in AppAction.PlayerList.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.architecture.Prism

internal object AppViewModelModuleLinkedProfileViewStore2 : Function1<ProfileAction, AppAction> {
    override fun invoke(action: ProfileAction): AppAction {
        // ProfileAction -> PlayerListAction.LinkedProfile -> AppAction.PlayerList
        val playerListPrism = Prism<AppAction, PlayerListAction>(
            { AppAction.PlayerList(it) },
            { (it as? AppAction.PlayerList)?.action }
        )
        val linkedProfilePrism = Prism<PlayerListAction, ProfileAction>(
            { PlayerListAction.LinkedProfile(it) },
            { (it as? PlayerListAction.LinkedProfile)?.action }
        )
        // Only embed is called, so the prisms' safe-cast extractors, which yield null for
        // non-matching variants, play no part in this direction; both prisms are rebuilt on each
        // call.
        return (playerListPrism + linkedProfilePrism).embed(action)
    }
}
