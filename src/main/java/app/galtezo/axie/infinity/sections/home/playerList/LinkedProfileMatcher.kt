/*
 * Projects a player-list route onto the LinkedProfile singleton when the route equals it and
 * returns null otherwise. The header uses it to derive its link's active state.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute

object LinkedProfileMatcher : (PlayerListRoute) -> PlayerListRoute.LinkedProfile? {
    override fun invoke(route: PlayerListRoute): PlayerListRoute.LinkedProfile? {
        return when (route) {
            PlayerListRoute.LinkedProfile -> PlayerListRoute.LinkedProfile
            else -> null
        }
    }
}
