/*
 * Zero-argument callback object whose invoke does nothing when called.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal object DamageCalculatorV2MyAxiesItemEmptyPreviewNoOp : () -> Unit {
  override fun invoke() {}
}
