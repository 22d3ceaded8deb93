/*
 * Maps a list index to a key by applying key to the item there; an index outside items throws.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

class DamageCalculatorV2MyAxiesListItemKey(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key.invoke(items[index])
  }
}
