/*
 * Wraps a guild REST API around a shared Ktor HttpClient. Each suspend method builds a URL from
 * BASE_URL and returns the response decoded into its declared return type. Setting and deleting a
 * player's guild use the same path, keyed by wallet and guild id, and differ only in HTTP verb.
 */
package app.galtezo.axie.infinity.common.guild.data.remote

import app.galtezo.axie.infinity.common.guild.data.remote.models.AxieGuildDto
import app.galtezo.axie.infinity.common.guild.data.remote.models.GuildDetailsDto
import app.galtezo.axie.infinity.common.guild.data.remote.models.LeaderboardGuildDto
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put

class AxieGuildServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient,
) {
    suspend fun searchAxieGuild(query: String): List<AxieGuildDto> {
        return httpClient.get("$BASE_URL/v1/guilds") {
            // The search text goes in the q query parameter, so an empty query is still sent as q=
            // rather than dropped.
            parameter("q", query)
        }
    }

    suspend fun setPlayerGuild(walletAddress: String, guild: AxieGuild) {
        // Only guild.id is read from the AxieGuild, and walletAddress is placed into the path as
        // given.
        return httpClient.put("$BASE_URL/v1/account/$walletAddress/guild/${guild.id}")
    }

    suspend fun deletePlayerGuild(walletAddress: String, guild: AxieGuild) {
        return httpClient.delete("$BASE_URL/v1/account/$walletAddress/guild/${guild.id}")
    }

    suspend fun getGuildsLeaderboard(): List<LeaderboardGuildDto> {
        return httpClient.get("$BASE_URL/v1/guilds/leaderboard")
    }

    suspend fun getGuildDetails(guildId: Int): GuildDetailsDto {
        // The id is appended under /stats, so 42 requests BASE_URL/v1/guilds/stats/42.
        return httpClient.get("$BASE_URL/v1/guilds/stats/$guildId")
    }
}
