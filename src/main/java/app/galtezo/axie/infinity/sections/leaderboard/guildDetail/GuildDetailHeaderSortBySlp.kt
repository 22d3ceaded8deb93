/*
 * A click handler that sets the guild detail sort order to SLP by writing that enum value into the
 * binding it was given.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import com.galtezo.mgframework.compose.architecture.Binding

private class GuildDetailHeaderSortBySlp(
    private val sortingBy: Binding<GuildDetailState.SortingBy>
) : () -> Unit {
    override fun invoke() {
        sortingBy.value = GuildDetailState.SortingBy.SLP
    }
}
