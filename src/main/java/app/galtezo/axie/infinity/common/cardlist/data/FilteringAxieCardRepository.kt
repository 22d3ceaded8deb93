/*
 * Adds filtered queries on top of another AxieCardRepository, to which it delegates for the
 * unfiltered card list.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class FilteringAxieCardRepository(
    private val axieCardRepository: AxieCardRepository,
) : AxieCardRepository {

    fun getFilteredCards(filters: List<CardFilter>, query: String): Flow<List<AxieCard>> {
        // flowOn moves upstream collection and filtering onto Dispatchers.Default, while the
        // caller's collector still receives lists in its own context.
        return FilteredCardsFlow(getCardsList(), filters, query).flowOn(Dispatchers.Default)
    }

    override fun getCardsList(): Flow<List<AxieCard>> = axieCardRepository.getCardsList()
}
