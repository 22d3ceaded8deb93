/*
 * Gives the key for a list index by applying key to items[index].
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

class ItemKeyLookup2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
