package app.galtezo.axie.infinity.common.cardlist

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Collections

class CardSearchDebounceTest {
    @Test
    fun quickQueryChangesFetchOnlyTheLastQuery() {
        val fetched = Collections.synchronizedList(mutableListOf<String>())
        val environment = object : CardListEnvironment {
            override val allCards: Effect<List<AxieCard>> = Effect.none()
            override fun getFilteredCards(filters: List<CardFilter>, query: String): Effect<List<AxieCard>> =
                Effect.await { fetched += query; emptyList() }
        }
        val store = Store(CardListState(), CardListState.reducer, environment)

        listOf("s", "sh", "she").forEach { store.send(CardListAction.ChangeQuery(it)) }

        val deadline = System.currentTimeMillis() + 5_000
        while (store.currentState.cardList !is CardListResource.Loaded) {
            check(System.currentTimeMillis() < deadline) { "no result" }
            Thread.sleep(20)
        }
        Thread.sleep(700)
        assertEquals(listOf("she"), fetched.toList())
        assertEquals("she", store.currentState.cardFilters.query)
    }
}
