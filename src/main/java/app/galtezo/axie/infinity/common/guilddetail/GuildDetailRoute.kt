/*
 * Describes where a guild detail screen can navigate (a player's filled profile), with a tag keyed
 * by that player's wallet address. The companion Prism wraps a profile state into a route and
 * unwraps it, returning null for any other route.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.architecture.Prism

sealed class GuildDetailRoute {

    val tag: Tag
        get() {
            // The when is exhaustive over the sealed subclasses, so each new route needs a Tag
            // case here.
            return when (this) {
                is PlayerDetails -> Tag.PlayerDetails(this.state.playerInfo.walletAddress)
            }
        }

    data class PlayerDetails(val state: FilledProfileState) : GuildDetailRoute()

    sealed class Tag {

        data class PlayerDetails(val wallet: String) : Tag()
    }

    companion object {
        val playerDetails: Prism<GuildDetailRoute, FilledProfileState>
            get() = Prism(
                { GuildDetailRoute.PlayerDetails(it) },
                { route ->
                    if (route is GuildDetailRoute.PlayerDetails) route.state else null
                }
            )
    }
}
