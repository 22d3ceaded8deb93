package app.galtezo.axie.infinity.sections.leaderboard

/**
 * Turns a per-item key into an index lookup; keys must stay unique.
 */
internal class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
