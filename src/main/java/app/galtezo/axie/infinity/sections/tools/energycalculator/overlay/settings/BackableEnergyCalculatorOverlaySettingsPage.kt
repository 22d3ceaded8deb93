/*
 * Shows the shared overlay settings Page as a BackNavigationBindingScreen carrying a
 * Binding<Boolean>. The settings manager is fetched from Hilt's singleton graph while the page
 * composes. The back action hands the current navigator to goBack.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.jvm.Transient

class BackableEnergyCalculatorOverlaySettingsPage(
  @Transient private val binding: Binding<Boolean>
) : BackNavigationBindingScreen(binding) {
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface BackableEnergyCalculatorOverlaySettingsComponent {
    fun overlaySettings(): OverlaySettingsManager
  }

  @Composable
  override fun PageView() = with(LocalNavigator.current) {
    val context = LocalContext.current
    // Entry points installed in SingletonComponent are looked up through the application context.
    val component: BackableEnergyCalculatorOverlaySettingsComponent = EntryPoints.get(
      context.applicationContext,
      BackableEnergyCalculatorOverlaySettingsComponent::class.java
    )

    Page(component.overlaySettings()) {
      // this is the nullable LocalNavigator value, so back does nothing when no navigator is
      // present.
      this?.let { goBack(it) }
    }
  }
}
