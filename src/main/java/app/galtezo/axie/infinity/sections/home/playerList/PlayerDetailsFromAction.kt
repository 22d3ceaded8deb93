/*
 * Pulls the wrapped profile action out of a PlayerDetails list action; any other PlayerListAction
 * gives null instead of throwing.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal val PlayerDetailsFromAction: (PlayerListAction) -> FilledProfileAction? =
    { action ->
        (action as? PlayerListAction.PlayerDetails)?.action
    }
