/*
 * Turns an index into its item's content type via the given function; out-of-range indices throw.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

class DamageTableItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
