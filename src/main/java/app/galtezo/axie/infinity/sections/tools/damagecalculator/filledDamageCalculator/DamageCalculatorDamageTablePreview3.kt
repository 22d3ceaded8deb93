package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

// No-op callback used by the damage table preview.
object DamageCalculatorDamageTablePreview3 : Function0<Unit> {
    /**
     * Left empty so that interactions in the preview have no effect.
     */
    override fun invoke() {}
}
