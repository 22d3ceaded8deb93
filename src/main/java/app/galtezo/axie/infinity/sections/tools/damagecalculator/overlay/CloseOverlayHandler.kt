/*
 * Calls the injected closeOverlay callback on each invocation and adds no logic of its own.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

internal class CloseOverlayHandler(
    private val closeOverlay: () -> Unit
) : () -> Unit {

    override fun invoke() {
        closeOverlay()
    }
}
