package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

import com.galtezo.mgframework.architecture.Prism

internal object GuildDetailActionEmbed : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction): LeaderboardAction {
        // Builds the prism from the wrap and unwrap pair on every call, but only its embed
        // direction is used here.
        return Prism(
                GuildDetailToLeaderboardAction,
                LeaderboardActionToGuildDetail
            )
            .embed
            .invoke(action)
    }
}
