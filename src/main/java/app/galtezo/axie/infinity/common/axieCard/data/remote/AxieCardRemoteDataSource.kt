/*
 * Loads the card list over HTTP through AxieCardServices on the first call, maps each DTO to
 * AxieCard, and keeps the result in memory for later calls.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote

import app.galtezo.axie.infinity.common.axieCard.data.CardDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.models.toModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class AxieCardRemoteDataSource(
    private val cardServices: AxieCardServices
) : CardDataSource {
    private var cached: List<AxieCard> = listOf()

    override suspend fun getCardList(): List<AxieCard> {
        // An empty list counts as not cached, so an empty server response is requested again on
        // every call.
        if (cached.isNotEmpty()) return cached
        cached = cardServices.getAxieCards().map { it.toModel() }
        return cached
    }
}
