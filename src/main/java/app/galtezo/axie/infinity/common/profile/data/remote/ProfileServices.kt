/*
 * Wraps the account-profile HTTP endpoints under BASE_URL: the two GETs decode lists, while each
 * PUT adds and each DELETE removes a wallet, either as a profile wallet or as a favorite player.
 */
package app.galtezo.axie.infinity.common.profile.data.remote

import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerInfoDto
import app.galtezo.axie.infinity.common.profile.data.remote.models.ProfileWalletDto
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.url

/**
 * BASE_URL is joined to each path with a slash, so a trailing slash in it produces a double slash.
 */
class ProfileServices constructor(
    private val BASE_URL:String,
    private val httpClient: HttpClient
){
    suspend fun getAccountProfile(): List<ProfileWalletDto> {
        // The type argument tells Ktor what to decode the response body into.
        return httpClient.get<List<ProfileWalletDto>> {
            url("$BASE_URL/v1/account/profile")
        }
    }
    
    suspend fun putWalletProfile(wallet:String){
        // Asking for Unit discards the response body.
        return httpClient.put<Unit>{
            url("$BASE_URL/v1/account/profile/${wallet}")
        }
    }
    
    suspend fun deleteWalletProfile(wallet:String){
        return httpClient.delete<Unit>{
            url("$BASE_URL/v1/account/profile/${wallet}")
        }
    }
    
    suspend fun getFavoritePlayers(): List<PlayerInfoDto>{
        return httpClient.get<List<PlayerInfoDto>>{
            url("$BASE_URL/v1/account/profile/favorites")
        }
    }
    
    /**
     * For wallet "abc" this calls BASE_URL/v1/account/profile/favorites/abc.
     */
    suspend fun addPlayerToFavorites(wallet:String){
        return httpClient.put<Unit>{
            url("$BASE_URL/v1/account/profile/favorites/${wallet}")
        }
    }
    
    suspend fun removePlayerFromFavorites(wallet:String){
        return httpClient.delete<Unit>{
            url("$BASE_URL/v1/account/profile/favorites/${wallet}")
        }
    }
}
