/*
 * Index-based content-type lookup that applies contentType to the item at that index.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

class ItemContentTypeLookup3(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        contentType(items[index])
}
