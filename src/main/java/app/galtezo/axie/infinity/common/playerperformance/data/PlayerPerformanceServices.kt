/*
 * Sends a GET request for one wallet's report and lets the Ktor client deserialize the response
 * body into the report DTO.
 */
package app.galtezo.axie.infinity.common.playerperformance.data

import app.galtezo.axie.infinity.common.playerperformance.data.dto.PlayerPerformanceReportApiDto

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url

class PlayerPerformanceServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {

    /**
     * The period is always DAILY. For wallet "abc", the URL is BASE_URL followed by
     * "/v1/account/abc/report?period=DAILY".
     */
    suspend fun fetchReport(walletId: String): PlayerPerformanceReportApiDto =
        httpClient.get<PlayerPerformanceReportApiDto> { url("$BASE_URL$ACCOUNT_V1$walletId/report?period=DAILY") }
}
