/*
 * Declares suspend lookups of a player's info, history and axies keyed by a wallet string, each
 * returning a Result so callers receive failures as values.
 */
package app.galtezo.axie.infinity.common.player.data

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerHistory
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

/**
 * Interface for a data source that get's player's related state
 */
interface PlayerDataSource {

    suspend fun getPlayerInfo(wallet: String): Result<PlayerInfo>
    suspend fun getPlayerHistory(wallet: String): Result<List<PlayerHistory>>
    suspend fun getPlayerAxies(wallet: String): Result<List<PlayerAxieBasics>>
}
