package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator

import com.russhwolf.settings.ExperimentalSettingsApi

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Unlike the backable page, this screen takes no binding, and back just pops the navigator stack.
 */
@ExperimentalSettingsApi
class DamageCalculatorOverlaySettingsPage : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // The entry point is installed in SingletonComponent, so it is resolved from the
        // application context, not the composition's context.
        val component = EntryPoints.get(
            context.applicationContext,
            EnergyCalculatorOverlaySettingsComponent::class.java,
        )
        // LocalNavigator can be null; the safe call then makes back a no-op.
        Page(
            damageCalculatorSettings = component.damageCalculatorSettings(),
            onNavigateBack = { navigator?.pop() },
        )
    }

    // Hilt entry point giving access to the overlay settings manager.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EnergyCalculatorOverlaySettingsComponent {
        fun damageCalculatorSettings(): DamageCalculatorSettingsManager
    }
}
