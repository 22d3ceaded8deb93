package app.galtezo.axie.infinity.sections.leaderboard

/**
 * An out-of-range index still throws, because the item is read first.
 */
internal class IndexedNullContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is still read, but every item shares the null content type.
        items[index]
        return null
    }
}
