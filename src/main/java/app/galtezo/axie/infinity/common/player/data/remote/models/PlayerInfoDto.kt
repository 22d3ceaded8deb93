/*
 * Holds one player's record as received remotely; kotlinx serialization generates its serializer
 * from these properties, and only slpGainAverage and guild accept null.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.guild.data.remote.models.AxieGuildDto
import kotlinx.serialization.Serializable

@Serializable
data class PlayerInfoDto(
    val id: String,
    val name: String,
    val mmr: Int,
    val slp: Int,
    val claimableSlp: Int,
    val slpGainAverage: Int?,
    val nextClaim: Long,
    val rank: Int,
    val lastUpdatedAt: Long,
    val guild: AxieGuildDto?,
)
