package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

// No-op callback used by the chip preview.
object DamageCalculatorV2ChipPreview1 : Function0<Unit> {
    /**
     * Left empty so that tapping a chip in the preview changes nothing.
     */
    override fun invoke() {}
}
