/*
 * Supplies card data as Effects: allCards gives the full list, and getFilteredCards gives the list
 * narrowed by the given filters and query.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import com.galtezo.mgframework.architecture.Effect

interface CardListEnvironment {

    val allCards: Effect<List<AxieCard>>

    fun getFilteredCards(
        filters: List<CardFilter>,
        query: String
    ): Effect<List<AxieCard>>

    /**
     * An empty companion object lets extensions be declared on CardListEnvironment itself.
     */
    companion object
}
