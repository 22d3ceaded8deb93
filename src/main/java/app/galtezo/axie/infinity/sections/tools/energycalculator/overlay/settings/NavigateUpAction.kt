/*
 * Function object that simply runs the wrapped callback when invoked.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

internal class NavigateUpAction(private val navigateUp: () -> Unit) : () -> Unit {
    override fun invoke() = navigateUp()
}
