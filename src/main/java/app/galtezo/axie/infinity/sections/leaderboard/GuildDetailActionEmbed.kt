/*
 * Turns a guild detail action into a leaderboard action by building a prism from the two action
 * converters in this package and applying its embed direction.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

import com.galtezo.mgframework.architecture.Prism

internal object GuildDetailActionEmbed : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction): LeaderboardAction =
        Prism(
            embed = GuildDetailToLeaderboardAction,
            extract = LeaderboardActionToGuildDetailAction,
        ).embed(action)
}
