/*
 * Empty no-argument callback; invoking it has no effect.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

private object NonActivePreviewNoOp: () -> Unit {
    override fun invoke() {}
}
