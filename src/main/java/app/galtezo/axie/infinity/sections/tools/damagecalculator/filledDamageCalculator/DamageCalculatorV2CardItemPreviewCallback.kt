/*
 * Private no-op callback object that takes no arguments and does nothing when invoked.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

private object DamageCalculatorV2CardItemPreviewCallback : () -> Unit {
    override fun invoke() {
    }
}
