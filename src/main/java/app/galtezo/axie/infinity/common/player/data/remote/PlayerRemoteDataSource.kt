/*
 * Implements PlayerDataSource over PlayerServices: each method calls the matching service with the
 * wallet, catches anything thrown into a Result, and converts the returned DTOs to domain models
 * via toModel, so errors from the call or the conversion come back as a failed Result.
 */
package app.galtezo.axie.infinity.common.player.data.remote

import app.galtezo.axie.infinity.common.player.data.PlayerDataSource
import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerAxieDto
import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerHistoryDto
import app.galtezo.axie.infinity.common.player.data.remote.models.toModel
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerHistory
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

class PlayerRemoteDataSource(
    private val services: PlayerServices,
) : PlayerDataSource {

    override suspend fun getPlayerInfo(
        wallet: String,
    ): Result<PlayerInfo> {

        val result = runCatching {
            services.getPlayerInfo(wallet)
        }

        // getOrThrow rethrows a captured failure so this runCatching re-wraps it unchanged;
        // mapCatching runs toModel only on success.
        return runCatching {
            result.getOrThrow()
        }.mapCatching { dto ->
            dto.toModel()
        }
    }

    override suspend fun getPlayerHistory(
        wallet: String,
    ): Result<List<PlayerHistory>> {

        val result = runCatching {
            services.getPlayerHistory(wallet)
        }

        return runCatching {
            result.getOrThrow()
        }.mapCatching { dto ->
            dto.map(PlayerHistoryDto::toModel)
        }
    }

    override suspend fun getPlayerAxies(
        wallet: String,
    ): Result<List<PlayerAxieBasics>> {

        val result = runCatching {
            services.getPlayerAxies(wallet)
        }

        // One DTO whose toModel throws fails the whole list rather than being skipped.
        return runCatching {
            result.getOrThrow()
        }.mapCatching { dtos ->
            dtos.map(PlayerAxieDto::toModel)
        }
    }
}
