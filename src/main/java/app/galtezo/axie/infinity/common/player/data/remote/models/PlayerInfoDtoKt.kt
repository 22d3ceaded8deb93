/*
 * Converts the remote player record into the domain PlayerInfo; JvmName sets the name of the JVM
 * class that holds this top-level function.
 */
@file:JvmName("PlayerInfoDtoKt")

package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.guild.data.remote.models.toModel
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

fun PlayerInfoDto.toModel(): PlayerInfo {
    // id becomes walletAddress, and guild goes through its own toModel only when non-null,
    // otherwise PlayerInfo gets null.
    return PlayerInfo(
        walletAddress = id,
        name = name,
        mmr = mmr,
        slp = slp,
        claimableSlp = claimableSlp,
        nextClaim = nextClaim,
        rank = rank,
        lastUpdatedAt = lastUpdatedAt,
        guild = guild?.toModel(),
    )
}
