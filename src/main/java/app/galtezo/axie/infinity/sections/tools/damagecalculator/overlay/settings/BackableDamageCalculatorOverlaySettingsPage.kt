/*
 * Shows the damage calculator overlay settings as a screen that takes a Boolean binding and hands
 * it to its back-navigation base class. PageView fetches the settings manager from the app-wide
 * Hilt graph and renders the shared Page composable. The toolbar's back action is routed through
 * goBack instead of popping the navigator directly.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager

import cafe.adriel.voyager.navigator.LocalNavigator

import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@ExperimentalSettingsApi
class BackableDamageCalculatorOverlaySettingsPage(
    @Transient private val binding: Binding<Boolean>,
) : BackNavigationBindingScreen(binding) {

    @Composable
    override fun PageView() {
        // May be null when the screen is not hosted by a Voyager navigator, and the back lambda
        // then does nothing.
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // Resolved from the application context because the entry point is installed in the
        // singleton component.
        val component = EntryPoints.get(
            context.applicationContext,
            BackableEnergyCalculatorOverlaySettingsComponent::class.java,
        )
        Page(
            manager = component.damageCalculatorSettings(),
            navigateUp = { if (navigator != null) goBack(navigator) },
        )
    }

    // Hilt entry point giving access to the overlay settings manager.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BackableEnergyCalculatorOverlaySettingsComponent {
        fun damageCalculatorSettings(): DamageCalculatorSettingsManager
    }
}
