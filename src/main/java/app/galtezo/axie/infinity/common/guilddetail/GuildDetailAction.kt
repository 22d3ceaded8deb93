/*
 * Defines every action the guild detail logic handles: the fetch lifecycle (request, success
 * carrying the details, error), join and leave commands, setters for the SLP-to-USD ratio,
 * sorting, shown error and navigation tag, and a wrapper that embeds a profile action. The
 * companion prism lets profile handling plug into this action type.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import com.galtezo.mgframework.architecture.Prism

sealed interface GuildDetailAction {
    object FetchGuildDetails : GuildDetailAction
    data class GuildDetailsSuccess(val details: GuildDetails) : GuildDetailAction
    object GuildDetailsError : GuildDetailAction
    object LeaveGuild : GuildDetailAction
    object JoinGuild : GuildDetailAction

    data class SetSlpToUsdRatio(val ratio: Float) : GuildDetailAction
    data class SetSortingBy(val sortingBy: GuildDetailState.SortingBy) : GuildDetailAction
    data class SetShowingError(val error: GuildDetailState.ShowingError?) : GuildDetailAction
    data class SetNavigation(val tag: GuildDetailRoute.Tag?) : GuildDetailAction
    data class PlayerDetails(val action: FilledProfileAction) : GuildDetailAction

    companion object {
        /**
         * The getter builds a new Prism on each access. It wraps with the PlayerDetails
         * constructor and unwraps with a safe cast, so extracting from any other action gives null
         * and only PlayerDetails reaches profile code.
         */
        val playerDetails: Prism<GuildDetailAction, FilledProfileAction>
            get() = Prism(GuildDetailAction::PlayerDetails) {
                (it as? PlayerDetails)?.action
            }
    }
}
