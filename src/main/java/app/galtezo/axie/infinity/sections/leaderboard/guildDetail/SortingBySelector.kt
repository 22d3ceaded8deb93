/*
 * Projects a GuildDetailState to its sortingBy field; as a stateless object, one instance serves
 * every call.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

internal object SortingBySelector : (GuildDetailState) -> GuildDetailState.SortingBy {
    override fun invoke(state: GuildDetailState) = state.sortingBy
}
