/*
 * Turns a per-item key lambda into an index-based key lookup over the given item list.
 */
package app.galtezo.axie.infinity.sections.home.playerList

private class FavoritePlayersListKeyOf<T: Any>(
    val key: (T) -> Any,
    val items: List<T>,
) : (Int) -> Any {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(index: Int): Any = key(items[index] as T)
}
