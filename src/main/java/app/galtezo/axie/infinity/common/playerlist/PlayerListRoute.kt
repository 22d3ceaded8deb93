/*
 * Models the player list screen's destinations and converts each one to a Tag that keeps only
 * plain identifying data. The details route carries a full filled profile state, while its Tag
 * keeps just the wallet address and the profile sub-route. Each companion Prism pairs a builder
 * with an extractor that returns null for any route it does not match.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute
import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Prism

sealed class PlayerListRoute {

    object LinkedProfile : PlayerListRoute()
    data class PlayerDetails(val state: FilledProfileState) : PlayerListRoute()
    object Settings : PlayerListRoute()

    sealed class Tag {
        data class LinkedProfile(val initialRoute: ProfileInternalRoute = ProfileInternalRoute.FilledProfile.Overview()) : Tag()
        data class PlayerDetails(val walletId: String, val initialRoute: ProfileInternalRoute.FilledProfile = ProfileInternalRoute.FilledProfile.Overview()) : Tag()
        object Settings : Tag()
    }

    val tag: Tag
        get() = when (this) {
            LinkedProfile -> Tag.LinkedProfile()
            is PlayerDetails -> Tag.PlayerDetails(this.state.playerInfo.walletAddress, state.route)
            Settings -> Tag.Settings
        }

    companion object {
        val linkedProfile: Prism<PlayerListRoute, LinkedProfile>
            get() = Prism(
                ::identity,
                { route -> if (route == LinkedProfile) LinkedProfile else null }
            )

        val playerDetails: Prism<PlayerListRoute, FilledProfileState>
            get() = Prism(
                { PlayerDetails(it) },
                { route -> if (route !is PlayerDetails) null else route.state }
            )
    }

}
