/*
 * Returns null for every item, whatever is passed in.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

object DamageTableNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
