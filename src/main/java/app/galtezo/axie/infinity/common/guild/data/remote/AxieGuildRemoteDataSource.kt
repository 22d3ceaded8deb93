/*
 * Adapts each guild call of AxieGuildServices to the AxieGuildDataSource contract, wrapping every
 * service call and its conversion to app models in runCatching so thrown exceptions come back as a
 * failed Result instead of propagating.
 */
package app.galtezo.axie.infinity.common.guild.data.remote

import app.galtezo.axie.infinity.common.guild.data.AxieGuildDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.models.toModel
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

class AxieGuildRemoteDataSource(
    private val axieGuildServices: AxieGuildServices,
) : AxieGuildDataSource {

    override suspend fun searchAxieGuild(query: String): Result<List<AxieGuild>> =
        runCatching {
            // The toModel mapping also runs inside runCatching, so an error while converting any
            // element yields a failure rather than a list.
            axieGuildServices.searchAxieGuild(query).map { it.toModel() }
        }

    override suspend fun setPlayerGuild(walletAddress: String, axieGuild: AxieGuild): Result<Unit> =
        runCatching { axieGuildServices.setPlayerGuild(walletAddress, axieGuild) }

    override suspend fun deletePlayerGuild(walletAddress: String, axieGuild: AxieGuild): Result<Unit> =
        runCatching { axieGuildServices.deletePlayerGuild(walletAddress, axieGuild) }

    override suspend fun getGuildLeaderboard(): Result<List<LeaderboardGuild>> =
        runCatching {
            axieGuildServices.getGuildsLeaderboard().map { it.toModel() }
        }

    override suspend fun getGuildDetails(guildId: Int): Result<GuildDetails> =
        runCatching {
            axieGuildServices.getGuildDetails(guildId).toModel()
        }

}
