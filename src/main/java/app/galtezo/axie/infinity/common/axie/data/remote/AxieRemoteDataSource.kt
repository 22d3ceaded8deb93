package app.galtezo.axie.infinity.common.axie.data.remote

import app.galtezo.axie.infinity.common.axie.data.AxieByIdError
import app.galtezo.axie.infinity.common.axie.data.AxieDataSource
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.axie.data.remote.models.toModel
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

internal class AxieRemoteDataSource(
    private val services: AxieServices
) : AxieDataSource {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getAxieInfo(axieId: String): Result<AxieInfoBasics> {
        // Failures never throw here, except cancellation, which is rethrown. They come back as
        // a failed Result, and any other exception, including toModel mapping errors, counts.
        return try {
            Result.success(services.getAxieInfo(axieId).toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only an HTTP 404 is reported as not found. Every other error becomes UnknownError.
            if (e is ResponseException && e.response.status == HttpStatusCode.NotFound) {
                Result.failure(AxieByIdError.NotFoundError)
            } else {
                Result.failure(AxieByIdError.UnknownError)
            }
        }
    }
}
