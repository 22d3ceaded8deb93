/*
 * Lifts a guild-detail action into a leaderboard action by pairing GuildDetailActionWrap and
 * GuildDetailActionOf in a Prism and embedding the action through it.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

import com.galtezo.mgframework.architecture.Prism

internal object GuildDetailActionEmbedder : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction) =
        Prism(GuildDetailActionWrap, GuildDetailActionOf).embed(action)
}
