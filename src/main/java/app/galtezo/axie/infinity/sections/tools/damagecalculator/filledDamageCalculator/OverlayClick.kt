/*
 * Click handler that only forwards to the supplied overlay-opening callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class OverlayClick(
    private val openOverlay: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openOverlay()
    }
}
