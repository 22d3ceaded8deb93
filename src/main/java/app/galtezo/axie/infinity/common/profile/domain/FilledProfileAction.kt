/*
 * Defines the actions the filled-profile state handling can receive: results of loading player
 * info, user intents such as unlinking a wallet, toggling favorite or deleting a guild, and
 * wrappers that carry actions of embedded child features. The companion pairs each wrapper with a
 * Prism, so a child feature's actions can be wrapped into this type and pulled back out.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Prism

sealed interface FilledProfileAction {
    object RefreshState : FilledProfileAction
    /**
     * PlayerInfoSuccess carries the loaded PlayerInfo, while PlayerInfoError carries no payload.
     */
    data class PlayerInfoSuccess(val playerInfo: PlayerInfo) : FilledProfileAction
    object PlayerInfoError : FilledProfileAction

    object UnlinkWallet : FilledProfileAction

    data class ToggleFavorite(val isFavorite: Boolean) : FilledProfileAction

    /**
     * Each wrapper holds exactly one child action and is matched by its prism in the companion.
     */
    data class ProfileOverview(val action: ProfileOverviewAction) : FilledProfileAction

    data class MatchesList(val action: MatchesListAction):  FilledProfileAction

    object OpenGuildSearch : FilledProfileAction

    object CloseGuildSearch : FilledProfileAction

    data class GuildSearch(val action: GuildSearchAction) : FilledProfileAction

    /**
     * The request carries both the wallet address and the guild, the success result echoes only
     * the guild, and the error object carries no payload.
     */
    data class DeletePlayerGuild(val walletAddress: String, val guild: AxieGuild) : FilledProfileAction
    data class DeletePlayerGuildSuccess(val guild: AxieGuild) : FilledProfileAction
    object DeletePlayerGuildError : FilledProfileAction

    data class AppRating(val action: AppRatingAction) : FilledProfileAction

    /**
     * The route type is restricted to the FilledProfile subtype of ProfileInternalRoute.
     */
    data class SetNavigation(val route: ProfileInternalRoute.FilledProfile) : FilledProfileAction

    /**
     * Each property uses a getter, so every access builds a new Prism instead of returning a
     * stored one.
     */
    companion object {
        // Each prism wraps a child action and unwraps it again (null for other actions).
        val overview get() = Prism<FilledProfileAction, ProfileOverviewAction>(
            { ProfileOverview(it) },
            { localAction -> if (localAction is ProfileOverview) localAction.action else null }
        )

        val matches get() = Prism<FilledProfileAction, MatchesListAction>(
            { MatchesList(it) },
            { localAction -> if (localAction is MatchesList) localAction.action else null }
        )

        val guildSearch get() = Prism<FilledProfileAction, GuildSearchAction>(
            { GuildSearch(it) },
            { localAction -> if (localAction is GuildSearch) localAction.action else null }
        )

        val appRating get() = Prism<FilledProfileAction, AppRatingAction>(
            { AppRating(it) },
            { localAction -> if (localAction is AppRating) localAction.action else null }
        )
    }
}
