/*
 * Models leaderboard navigation: a guild-detail route holding its state, a prism to build or match
 * it, and a tag naming the chosen guild.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import com.galtezo.mgframework.architecture.Prism

sealed class LeaderboardRoute {
  data class GuildDetails(val state: GuildDetailState) : LeaderboardRoute()

  companion object {
    val guildDetails
      get() = Prism<LeaderboardRoute, GuildDetailState>(
        embed = ::GuildDetails,
        extract = { route -> (route as? GuildDetails)?.state }
      )
  }

  sealed class Tag {
    data class GuildDetails(val guild: LeaderboardGuild) : Tag()
  }
}
