/*
 * Decodes one guild leaderboard entry, pairing the guild object with a nested block of aggregate
 * stats.
 */
package app.galtezo.axie.infinity.common.guild.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardGuildDto(
    @SerialName("data") val data: Data,
    @SerialName("guild") val guild: AxieGuildDto,
) {
    /**
     * Only playerAvgWinRate may be missing from the input, and it then decodes as null; the other
     * stats are required.
     */
    @Serializable
    data class Data(
        @SerialName("averageMmr") val averageMmr: Long,
        @SerialName("averageSlp") val averageSlp: Long,
        @SerialName("totalPlayers") val totalPlayers: Long,
        @SerialName("playerAvgWinRate") val playerAvgWinRate: Long? = null,
    )
}
