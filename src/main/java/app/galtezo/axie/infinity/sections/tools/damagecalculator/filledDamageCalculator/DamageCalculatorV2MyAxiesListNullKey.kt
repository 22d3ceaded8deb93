/*
 * Function object that ignores its argument and always returns null.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

object DamageCalculatorV2MyAxiesListNullKey : (Any?) -> Any? {
  override fun invoke(p1: Any?): Nothing? = null
}
