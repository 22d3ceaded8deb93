/*
 * Forwards every guild call unchanged to the data source it holds and passes that source's Result
 * straight back to the caller.
 */
package app.galtezo.axie.infinity.common.guild.data

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * The source is public, so callers can also reach it directly and skip the repository.
 */
public class AxieGuildRepository(
    public val remote: AxieGuildDataSource
) {
  public suspend fun searchAxieGuild(query: String): Result<List<AxieGuild>> = remote.searchAxieGuild(query)

  public suspend fun setPlayerGuild(walletAddress: String, axieGuild: AxieGuild): Result<Unit> = remote.setPlayerGuild(walletAddress,axieGuild)

  public suspend fun deletePlayerGuild(walletAddress: String, axieGuild: AxieGuild): Result<Unit> = remote.deletePlayerGuild(walletAddress,axieGuild)


  /**
   * Only the name differs from the source method, plural Guilds here and singular there.
   */
  public suspend fun getGuildsLeaderboard(): Result<List<LeaderboardGuild>> = remote.getGuildLeaderboard()

  public suspend fun getGuildDetails(guildId: Int): Result<GuildDetails> = remote.getGuildDetails(guildId)

}
