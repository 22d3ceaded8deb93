/*
 * Issues a Ktor GET for one wallet's match list and deserializes the response body into
 * ApiMatchDto objects.
 */
package app.galtezo.axie.infinity.common.matches.data.remote

import app.galtezo.axie.infinity.common.matches.data.remote.models.ApiMatchDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class MatchesServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {

    suspend fun getMatchesByWallet(wallet: String, page: Int, pageSize: Int): List<ApiMatchDto> {
        return httpClient.get<List<ApiMatchDto>> {
            url("${BASE_URL}/v1/account/${wallet}/matches")
            // Paging goes in the query string, e.g. page 2 with size 20 appends
            // ?page=2&pageSize=20.
            parameter("page", page)
            parameter("pageSize", pageSize)
        }
    }
}
