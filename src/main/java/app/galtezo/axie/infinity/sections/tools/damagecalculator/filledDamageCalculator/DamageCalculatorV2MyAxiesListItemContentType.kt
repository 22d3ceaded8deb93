/*
 * Maps a list index to the content type that contentType returns for the item at that index; the
 * index must be within items.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

class DamageCalculatorV2MyAxiesListItemContentType(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType.invoke(items[index])
  }
}
