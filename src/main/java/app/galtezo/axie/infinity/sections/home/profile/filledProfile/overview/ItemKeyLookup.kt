/*
 * Maps a list index to the key that the key function returns for items[index].
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
