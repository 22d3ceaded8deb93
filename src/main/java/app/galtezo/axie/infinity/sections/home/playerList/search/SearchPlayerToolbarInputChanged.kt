/*
 * Wraps toolbar search text in a SearchInputChanged action, unchanged, empty strings included.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction

/**
 * Implementing Function1 lets this object be passed wherever a (String) -> PlayerListAction is
 * expected.
 */
internal object SearchPlayerToolbarInputChanged : Function1<String, PlayerListAction> {
    override operator fun invoke(it: String): PlayerListAction {
        return PlayerListAction.SearchInputChanged(it)
    }
}
