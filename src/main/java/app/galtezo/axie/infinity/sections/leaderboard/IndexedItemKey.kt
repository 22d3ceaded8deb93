/*
 * Turns a key function of index and item into an index-only lookup over a list.
 */
package app.galtezo.axie.infinity.sections.leaderboard

internal class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
