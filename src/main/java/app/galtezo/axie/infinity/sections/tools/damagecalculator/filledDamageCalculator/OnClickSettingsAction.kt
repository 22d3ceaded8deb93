/*
 * Forwards each call to the settings-click lambda given at construction.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class OnClickSettingsAction(private val onClickSettings: () -> Unit) : () -> Unit {
    override fun invoke() = onClickSettings()
}
