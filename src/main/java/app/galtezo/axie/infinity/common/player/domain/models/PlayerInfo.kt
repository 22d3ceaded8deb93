package app.galtezo.axie.infinity.common.player.domain.models

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

/**
 * guild has no default, so callers must pass it even when null. slpGainAverage may be omitted.
 */
data class PlayerInfo(
    val walletAddress: String,
    val name: String,
    val mmr: Int,
    val slp: Int,
    val claimableSlp: Int,
    val nextClaim: Long,
    val rank: Int,
    val lastUpdatedAt: Long,

    /**
     * The Slp gain average, if known
     */
    val slpGainAverage: Int? = null,

    /**
     * The guild where the player belongs. A player may not belong to any guild
     */
    val guild: AxieGuild?,
)
