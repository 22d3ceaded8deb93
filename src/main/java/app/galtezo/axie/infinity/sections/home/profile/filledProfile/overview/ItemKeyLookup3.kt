/*
 * Index-based key lookup that applies key to the list item at that index.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

class ItemKeyLookup3(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
