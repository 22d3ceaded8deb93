package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

/** The leaderboard screen's current [LeaderboardRoute]. */
internal object LeaderboardStateToRoute : (LeaderboardState) -> LeaderboardRoute? by LeaderboardState::route
