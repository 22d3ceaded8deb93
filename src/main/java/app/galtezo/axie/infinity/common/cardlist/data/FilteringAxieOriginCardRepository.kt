/*
 * Adds filtered origin-card queries on top of another AxieOriginCardRepository, passing requests
 * for the full list straight to that repository.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class FilteringAxieOriginCardRepository(
    private val axieCardRepository: AxieOriginCardRepository,
) : AxieOriginCardRepository {

    fun getFilteredCards(filters: List<OriginCardFilter>, query: String): Flow<List<AxieOriginCard>> {
        // Filtering and upstream collection run on Dispatchers.Default because of flowOn. Each new
        // filter set or query needs a new call, since the returned flow keeps the filters it was
        // given.
        return FilteredOriginCardsFlow(getCardsList(), filters, query).flowOn(Dispatchers.Default)
    }

    override fun getCardsList(): Flow<List<AxieOriginCard>> = axieCardRepository.getCardsList()
}
