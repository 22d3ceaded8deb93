/*
 * Wraps a profile action in PlayerListAction.PlayerDetails, undoing PlayerDetailsFromAction for
 * that case.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal val PlayerDetailsToAction: (FilledProfileAction) -> PlayerListAction =
    {
        PlayerListAction.PlayerDetails(it)
    }
