/*
 * Models external entry points into the profile area and maps each one to an in-app navigation
 * target. Both profile routes resolve to AppInternalRoutes.Home, carrying a player-list tag. A
 * null walletId points at the linked profile, and a non-null one points at that player's details.
 * The performance report variant adds an Overview sub-route to the tag.
 */
package app.galtezo.axie.infinity.common.root.navigation

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewInternalRoute

sealed class AppEndpointRoutes {
    /**
     * walletId is optional; null means no specific wallet was given.
     */
    sealed class Profile(val walletId: String?) : AppEndpointRoutes() {
        class Root(walletId: String?) : Profile(walletId) {
            override fun toInternalRoute(): AppInternalRoutes {
                // For example, Root(null) gives Home(LinkedProfile()), and Root("abc") gives
                // Home(PlayerDetails("abc")).
                val playerListTag = if (walletId == null) {
                    PlayerListRoute.Tag.LinkedProfile()
                } else {
                    PlayerListRoute.Tag.PlayerDetails(walletId)
                }
                return AppInternalRoutes.Home(tag = playerListTag)
            }
        }

        class PerformanceReport(walletId: String?) : Profile(walletId) {
            override fun toInternalRoute(): AppInternalRoutes {
                // Same wallet branching as Root, but both tags also open the Report overview.
                val playerListTag = if (walletId == null) {
                    PlayerListRoute.Tag.LinkedProfile(
                        ProfileInternalRoute.FilledProfile.Overview(ProfileOverviewInternalRoute.Report)
                    )
                } else {
                    PlayerListRoute.Tag.PlayerDetails(
                        walletId,
                        ProfileInternalRoute.FilledProfile.Overview(ProfileOverviewInternalRoute.Report)
                    )
                }
                return AppInternalRoutes.Home(tag = playerListTag)
            }
        }
    }
    
    /**
     * Each concrete route must supply its in-app destination.
     */
    abstract fun toInternalRoute(): AppInternalRoutes
    
    /**
     * The empty companion is the receiver for the deeplinkParser extension.
     */
    companion object
}
