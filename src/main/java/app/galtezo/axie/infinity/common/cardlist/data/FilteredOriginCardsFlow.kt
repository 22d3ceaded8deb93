/*
 * Wraps an upstream origin-card flow so that each list it emits passes through
 * FilteredOriginCardsCollector before it reaches the downstream collector. The filters and query
 * are captured at construction, and nothing runs until collect.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredOriginCardsFlow(
    private val flow: Flow<List<AxieOriginCard>>,
    private val filters: List<OriginCardFilter>,
    private val query: String,
) : Flow<List<AxieOriginCard>> {
    override suspend fun collect(collector: FlowCollector<List<AxieOriginCard>>) {
        flow.collect(FilteredOriginCardsCollector(collector, filters, query))
    }
}
