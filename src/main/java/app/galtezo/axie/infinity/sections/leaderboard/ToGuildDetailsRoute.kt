package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

/** Route to the details of the given guild detail state. */
internal object ToGuildDetailsRoute : (
    GuildDetailState,
) -> LeaderboardRoute by {
    /**
     * ToGuildDetailsState returns the same state wrapped here.
     */
    LeaderboardRoute.GuildDetails(it)
}
