/*
 * Declares suspend operations for guild search, a player's guild assignment keyed by wallet
 * address, the leaderboard and a guild's details. Each returns a Result, so failures can come back
 * as values.
 */
package app.galtezo.axie.infinity.common.guild.data

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

public interface AxieGuildDataSource {

  public suspend fun searchAxieGuild(
      query: String
  ): Result<List<AxieGuild>>

  public suspend fun setPlayerGuild(
      walletAddress: String,
      axieGuild: AxieGuild
  ): Result<Unit>

  public suspend fun deletePlayerGuild(
      walletAddress: String,
      axieGuild: AxieGuild
  ): Result<Unit>

  public suspend fun getGuildLeaderboard() : Result<List<LeaderboardGuild>>

  public suspend fun getGuildDetails(guildId: Int) : Result<GuildDetails>
}
