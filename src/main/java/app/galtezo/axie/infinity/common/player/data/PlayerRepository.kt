/*
 * Exposes player lookups by wallet by forwarding each call unchanged to the injected
 * PlayerDataSource and returning its Result as is; nothing is cached, retried or mapped here, so
 * behaviour on failure is entirely the source's.
 */
package app.galtezo.axie.infinity.common.player.data

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerHistory
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

class PlayerRepository(
    private val remoteDataSource: PlayerDataSource,
) {

    suspend fun getPlayerInfo(wallet: String): Result<PlayerInfo> {
        return remoteDataSource.getPlayerInfo(wallet = wallet)
    }

    suspend fun getPlayerHistory(wallet: String): Result<List<PlayerHistory>> {
        return remoteDataSource.getPlayerHistory(wallet = wallet)
    }

    suspend fun getPlayerAxies(wallet: String): Result<List<PlayerAxieBasics>> {
        return remoteDataSource.getPlayerAxies(wallet = wallet)
    }

}
