/*
 * Builds the share-report address from the base URL, account path, wallet id and period name, then
 * decodes the GET response as ShareResponseDto.
 */
package app.galtezo.axie.infinity.common.share.data.remote

import app.galtezo.axie.infinity.common.share.data.SharePeriod
import app.galtezo.axie.infinity.common.share.data.remote.models.ShareResponseDto

import io.ktor.client.HttpClient
import io.ktor.client.request.get

internal const val ACCOUNT_V1 = "/v1/account/"

class ShareServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {
    /**
     * For wallet "w1" and Weekly, the path after BASE_URL is
     * /v1/account/w1/report/share?period=WEEKLY.
     */
    suspend fun fetchReport(walletId: String, period: SharePeriod): ShareResponseDto =
        httpClient.get<ShareResponseDto>("$BASE_URL${ACCOUNT_V1}$walletId/report/share?period=${period.name}")

}
