/*
 * Private no-op callback object that takes no arguments and does nothing when invoked.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

private object DamageCalculatorPageV2PreviewFilledCallback4 : () -> Unit {
    override fun invoke() {
    }
}
