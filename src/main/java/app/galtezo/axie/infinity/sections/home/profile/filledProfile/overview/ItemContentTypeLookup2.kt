/*
 * Gives the content type for a list index by applying contentType to items[index].
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

class ItemContentTypeLookup2(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        contentType(items[index])
}
