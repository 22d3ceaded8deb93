package app.galtezo.axie.infinity.sections.tools.energycalculator

// No-op callback used by the Compose preview
internal object EnergyCalculatorPagePreview2 : () -> Unit {
    /**
     * Does nothing, so clicks in the preview have no side effects.
     */
    override fun invoke() {
    }
}
