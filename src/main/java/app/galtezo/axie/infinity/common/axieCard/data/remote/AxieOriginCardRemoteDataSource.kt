/*
 * Loads origin cards through the shared AxieCardServices on the first call, maps each DTO to
 * AxieOriginCard, and reuses that list in memory afterwards.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote

import app.galtezo.axie.infinity.common.axieCard.data.OriginCardDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.models.toModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

class AxieOriginCardRemoteDataSource(
    private val cardServices: AxieCardServices
) : OriginCardDataSource {

    private var cached: List<AxieOriginCard> = listOf()

    override suspend fun getCardList(): List<AxieOriginCard> {
        // Only a non-empty list is reused, and concurrent first calls can each fetch before either
        // stores its result.
        if (cached.isNotEmpty()) return cached
        cached = cardServices.getAxieOriginCards().map { it.toModel() }
        return cached
    }
}
