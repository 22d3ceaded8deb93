package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Closing pops the navigator here rather than reporting through a binding.
 */
class EnergyCalculatorOverlaySettingsPage : Screen {
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface EnergyCalculatorOverlaySettingsComponent {
    fun overlaySettings(): OverlaySettingsManager
  }

  @Composable
  override fun Content() = with(LocalNavigator.current) {
    val context = LocalContext.current
    // Installed in SingletonComponent, so resolved from the application context.
    val component: EnergyCalculatorOverlaySettingsComponent = EntryPoints.get(
      context.applicationContext,
      EnergyCalculatorOverlaySettingsComponent::class.java
    )

    Page(component.overlaySettings()) {
      // Null when no Navigator is provided; closing is then ignored.
      this?.pop()
    }
  }
}
