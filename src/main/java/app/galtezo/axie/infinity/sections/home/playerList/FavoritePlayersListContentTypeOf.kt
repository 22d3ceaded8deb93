/*
 * Turns a per-item content-type lambda into a function from list index to content type.
 */
package app.galtezo.axie.infinity.sections.home.playerList

private class FavoritePlayersListContentTypeOf<T: Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * An index outside the list throws from the list lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(index: Int): Any? = contentType(items[index] as T)
}
