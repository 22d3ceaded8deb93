/*
 * Lists the top-level in-app destinations. Home and Tools can carry an optional sub-target, and
 * null leaves it unspecified.
 */
package app.galtezo.axie.infinity.common.root.navigation

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsRoute

sealed class AppInternalRoutes {
    data class Home(val tag: PlayerListRoute.Tag? = null) : AppInternalRoutes()
    object Cards : AppInternalRoutes()
    data class Tools(val tool: ToolsRoute? = null) : AppInternalRoutes()
    object Leaderboard : AppInternalRoutes()
}
