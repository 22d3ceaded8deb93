/*
 * Turns a Boolean binding into the energy calculator overlay settings page, passing the binding
 * straight through. Being a function object, it can be given wherever a function of that shape is
 * expected.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.BackableEnergyCalculatorOverlaySettingsPage
import com.galtezo.mgframework.compose.architecture.Binding

internal object EnergyCalculatorOverlaySettingsPageFactory : (Binding<Boolean>) -> BackableEnergyCalculatorOverlaySettingsPage {
    override fun invoke(selection: Binding<Boolean>): BackableEnergyCalculatorOverlaySettingsPage =
        BackableEnergyCalculatorOverlaySettingsPage(
            binding = selection,
        )
}
