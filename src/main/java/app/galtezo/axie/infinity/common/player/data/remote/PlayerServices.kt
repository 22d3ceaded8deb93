/*
 * Fetches a wallet's player info, history and axies over HTTP from URLs of the form base URL,
 * account path, wallet, then an optional suffix; the client turns each response into the declared
 * return type.
 */
package app.galtezo.axie.infinity.common.player.data.remote

import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerAxieDto
import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerHistoryDto
import app.galtezo.axie.infinity.common.player.data.remote.models.PlayerInfoDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get

/**
 * No separator is added around this path, so its leading and trailing slashes join BASE_URL and
 * the wallet.
 */
const val ACCOUNT_V1 = "/v1/account/"

class PlayerServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {
    suspend fun getPlayerInfo(wallet: String): PlayerInfoDto =
        httpClient.get("$BASE_URL$ACCOUNT_V1$wallet")

    /**
     * With the default, wallet "abc" requests BASE_URL + "/v1/account/abc/history?days=30".
     */
    internal suspend fun getPlayerHistory(wallet: String, days: Int = 30): List<PlayerHistoryDto> =
        httpClient.get("$BASE_URL$ACCOUNT_V1$wallet/history?days=$days")

    suspend fun getPlayerAxies(wallet: String): List<PlayerAxieDto> =
        httpClient.get("$BASE_URL$ACCOUNT_V1$wallet/axies")
}
