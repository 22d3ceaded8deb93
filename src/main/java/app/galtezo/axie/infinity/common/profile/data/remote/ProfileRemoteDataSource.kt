/*
 * Backs the profile data source with remote service calls. Both reads go through retry and return
 * a Result of mapped models. Linking a wallet lets errors propagate, while unlinking and both
 * favorite changes drop any failure.
 */
package app.galtezo.axie.infinity.common.profile.data.remote

import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices
import app.galtezo.axie.infinity.common.player.data.remote.models.toModel
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.data.ProfileDataSource
import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet
import app.galtezo.axie.infinity.common.profile.data.remote.models.toModel
import app.galtezo.axie.infinity.common.utils.retry

class ProfileRemoteDataSource(
    private val services: ProfileServices,
    private val accountServices: PlayerServices,
) : ProfileDataSource {

    /**
     * An exception that escapes retry becomes Result.failure instead of being thrown, and each
     * returned item is converted with toModel.
     */
    override suspend fun getAccountProfile(): Result<List<ProfileWallet>> = runCatching {
        retry {
            services.getAccountProfile()
        }.map { it.toModel() }
    }

    /**
     * A failed link is passed on to the caller, which reports it. A failed unlink is caught and
     * dropped, so that caller is never told whether the change reached the server.
     */
    override suspend fun putWalletProfile(wallet: String) {
        // There is no runCatching here, so an exception from the service reaches the caller.
        services.putWalletProfile(wallet)
    }

    override suspend fun deleteWalletProfile(wallet: String) {
        runCatching {
            services.deleteWalletProfile(wallet)
        }
    }

    override suspend fun getFavoritePlayers(): Result<List<PlayerInfo>> = runCatching {
        retry {
            services.getFavoritePlayers()
        }.map { it.toModel() }
    }

    override suspend fun addPlayerToFavorites(wallet: String) {
        // The Result is discarded, so the caller cannot tell whether the player was added.
        runCatching { services.addPlayerToFavorites(wallet) }
    }

    override suspend fun removePlayerFromFavorites(wallet: String) {
        // As with adding, any failure is dropped silently.
        runCatching { services.removePlayerFromFavorites(wallet) }
    }
}
