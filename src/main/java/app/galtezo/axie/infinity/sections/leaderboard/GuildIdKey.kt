package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/** Key for the guild list items: the guild id. */
internal object GuildIdKey : (LeaderboardGuild) -> Any by LeaderboardGuild::id
