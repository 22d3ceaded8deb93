/*
 * Callback whose invocation does nothing at all.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

private object PreviewNoOp: () -> Unit {
    override fun invoke() {}
}
