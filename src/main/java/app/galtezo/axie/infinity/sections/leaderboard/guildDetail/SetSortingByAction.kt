/*
 * Turns a chosen SortingBy value into a GuildDetailAction.SetSortingBy action; SortingBySelector
 * reads the current sortingBy back out of GuildDetailState.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

internal object SetSortingByAction : (GuildDetailState.SortingBy) ->
GuildDetailAction {
    override fun invoke(sortingBy: GuildDetailState.SortingBy) = GuildDetailAction.SetSortingBy(sortingBy)
}
