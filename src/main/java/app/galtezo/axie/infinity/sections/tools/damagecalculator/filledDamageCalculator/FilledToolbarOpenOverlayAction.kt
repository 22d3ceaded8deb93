/*
 * Wraps an overlay-opening lambda as a callable object that forwards each invocation to it
 * unchanged.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class FilledToolbarOpenOverlayAction(
    private val openOverlay: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openOverlay()
    }
}
