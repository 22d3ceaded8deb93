/*
 * Checks that three query changes sent back to back produce a single fetch, for the last query
 * only. The stub environment records each query at the moment a fetch actually runs and answers an
 * empty list. The test runs the main looper until the list reaches Loaded, where the reducer
 * delivers its results. It then keeps the looper running a while longer, so a late fetch for an
 * earlier query would still be recorded before the assertions.
 */
package app.galtezo.axie.infinity.common.cardlist

import android.os.Looper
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class CardSearchDebounceTest {
    /** Waits while the main looper runs, where the reducer's results are delivered. */
    private fun runMainLooper(until: () -> Boolean, millis: Long) {
        // Polls without failing on timeout; each caller decides for itself what a timeout means.
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun quickQueryChangesFetchOnlyTheLastQuery() {
        val fetched = Collections.synchronizedList(mutableListOf<String>())
        val environment = object : CardListEnvironment {
            override val allCards: Effect<List<AxieCard>> = Effect.none()
            // The query is added inside the awaited block, so it lands in fetched only when a
            // fetch runs, not when a query is merely received.
            override fun getFilteredCards(filters: List<CardFilter>, query: String): Effect<List<AxieCard>> =
                Effect.await { fetched += query; emptyList() }
        }
        val store = Store(CardListState(), CardListState.reducer, environment)

        // No looper run between sends, so all three changes arrive within the debounce window.
        listOf("s", "sh", "she").forEach { store.send(CardListAction.ChangeQuery(it)) }

        runMainLooper({ store.currentState.cardList is CardListResource.Loaded }, 5_000)
        check(store.currentState.cardList is CardListResource.Loaded) { "no result" }
        // A condition that never holds runs the looper for the full 700 ms, giving any delayed
        // fetch for "s" or "sh" time to appear.
        runMainLooper({ false }, 700)
        assertEquals(listOf("she"), fetched.toList())
        assertEquals("she", store.currentState.cardFilters.query)
    }
}
