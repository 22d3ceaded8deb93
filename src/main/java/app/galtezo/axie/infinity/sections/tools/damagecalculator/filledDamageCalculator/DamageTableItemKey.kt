/*
 * Turns an index into its item's key via the given function; out-of-range indices throw.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

class DamageTableItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
