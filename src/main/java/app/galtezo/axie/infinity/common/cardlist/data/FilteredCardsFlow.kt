/*
 * Wraps an upstream card-list flow so that each list it emits passes through
 * FilteredCardsCollector before it reaches the downstream collector. No work is done until collect
 * is called.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCardsFlow(
    private val flow: Flow<List<AxieCard>>,
    private val filters: List<CardFilter>,
    private val query: String,
) : Flow<List<AxieCard>> {
    override suspend fun collect(collector: FlowCollector<List<AxieCard>>) {
        flow.collect(FilteredCardsCollector(collector, filters, query))
    }
}
