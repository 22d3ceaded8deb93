/*
 * Defines the profile storage contract for an account's linked wallets and its favorite players.
 * Reads wrap their lists in Result, while writes take a wallet string.
 */
package app.galtezo.axie.infinity.common.profile.data

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet

interface ProfileDataSource {
    suspend fun getAccountProfile(): Result<List<ProfileWallet>>
    /**
     * Writes return no value, so callers get no status back; any failure reporting is left to the
     * implementation.
     */
    suspend fun putWalletProfile(wallet: String)
    suspend fun deleteWalletProfile(wallet: String)
    suspend fun getFavoritePlayers(): Result<List<PlayerInfo>>
    suspend fun addPlayerToFavorites(wallet: String)
    suspend fun removePlayerFromFavorites(wallet: String)
}
