/*
 * Wraps a ProfileDataSource and forwards every call to it unchanged, with no caching, validation
 * or state of its own. The link and unlink methods rename the data source's put and delete
 * wallet-profile operations.
 */
package app.galtezo.axie.infinity.common.profile.data

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet

class ProfileRepository(
    private val datasource: ProfileDataSource
) {

    suspend fun getLinkedWallets(
    ): Result<List<ProfileWallet>> {
        return datasource.getAccountProfile()
    }

    /**
     * The return value is just the Unit from putWalletProfile. The address is passed unchanged as
     * its wallet argument, and unlinkWalletAddress works the same way through deleteWalletProfile.
     */
    suspend fun linkWalletAddress(address: String) {
        return datasource.putWalletProfile(address)
    }

    suspend fun unlinkWalletAddress(address: String) {
        return datasource.deleteWalletProfile(address)
    }

    suspend fun getFavoritePlayers(): Result<List<PlayerInfo>> {
        return datasource.getFavoritePlayers()
    }

    suspend fun addPlayerToFavorites(wallet: String) {
        datasource.addPlayerToFavorites(wallet)
    }

    suspend fun removePlayerFromFavorites(wallet: String) {
        datasource.removePlayerFromFavorites(wallet)
    }
}
