/*
 * Callback that does nothing when invoked, for places needing a no-argument action.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

private object ActiveButEmptyPreviewNoOp: () -> Unit {
    override fun invoke() {}
}
