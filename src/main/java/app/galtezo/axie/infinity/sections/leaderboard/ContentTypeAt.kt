/*
 * Turns an item-to-content-type function into an index lookup over a fixed list.
 */
package app.galtezo.axie.infinity.sections.leaderboard

internal class ContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
