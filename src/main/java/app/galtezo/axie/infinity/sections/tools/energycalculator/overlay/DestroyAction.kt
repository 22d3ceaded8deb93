/*
 * Wraps a supplied callback so that each call of this object runs it once.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

internal class DestroyAction(
    private val onDestroy: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDestroy()
    }
}
