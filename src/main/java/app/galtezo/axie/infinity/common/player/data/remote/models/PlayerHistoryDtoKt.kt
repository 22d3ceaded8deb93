/*
 * Copies a history DTO field by field into the domain PlayerHistory, leaving createdAt unparsed.
 */
@file:JvmName("PlayerHistoryDtoKt")

package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.player.domain.models.PlayerHistory

internal fun PlayerHistoryDto.toModel(): PlayerHistory =
    PlayerHistory(slp, claimableSlp, mmr, rank, createdAt)
