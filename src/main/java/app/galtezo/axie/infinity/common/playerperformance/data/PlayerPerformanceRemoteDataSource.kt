/*
 * Fetches a wallet's report through the services class, maps the returned DTO to the domain model
 * and wraps the outcome in a Result. A failed call becomes a failed Result instead of a thrown
 * exception.
 */
package app.galtezo.axie.infinity.common.playerperformance.data

import app.galtezo.axie.infinity.common.playerperformance.data.dto.mapToDomain
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport

import io.ktor.client.features.ClientRequestException
import io.ktor.http.HttpStatusCode

class PlayerPerformanceRemoteDataSource(
    private val services: PlayerPerformanceServices
) {

    suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport> = runCatching {
        services.fetchReport(walletId)
    }.fold(
        onSuccess = { dto ->
            val report = dto.mapToDomain()
            Result.success(report)
        },
        onFailure = { throwable ->
            val failure = when{
                // Only a client error with status 404 becomes
                // EmptyPlayerPerformanceReportException, so callers can tell a missing report
                // apart from other failures. Those pass through unchanged.
                throwable is ClientRequestException && throwable.response.status == HttpStatusCode.NotFound ->
                    EmptyPlayerPerformanceReportException()
                else -> throwable
            }
            Result.failure(failure)
        }
    )
}
