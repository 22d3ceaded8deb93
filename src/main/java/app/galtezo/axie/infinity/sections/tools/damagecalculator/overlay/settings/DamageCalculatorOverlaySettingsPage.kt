/*
 * Defines the plain damage calculator overlay settings screen and the Page composable it shares
 * with the backable variant. Content looks up the settings manager through a Hilt entry point and
 * passes it, with a back callback, to Page. Page lays out a scaffold whose top bar holds only a
 * back button. Its body is a padded column containing the opacity slider bound to that manager.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.OpacitySliderView

@ExperimentalSettingsApi
class DamageCalculatorOverlaySettingsPage : Screen {

    @Composable
    override fun Content() {
        // Null when the screen is not hosted by a Voyager navigator; the safe call below then
        // makes back a no-op.
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // Uses the application context because the entry point is installed in the singleton
        // component, not in an activity-level one.
        val component = EntryPoints.get(
            context.applicationContext,
            EnergyCalculatorOverlaySettingsComponent::class.java,
        )
        // Back pops this screen off the navigator stack, unlike the backable variant, which goes
        // through its binding base class.
        Page(
            manager = component.damageCalculatorSettings(),
            navigateUp = { navigator?.pop() },
        )
    }

    // Hilt entry point giving access to the overlay settings manager.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EnergyCalculatorOverlaySettingsComponent {
        fun damageCalculatorSettings(): DamageCalculatorSettingsManager
    }
}

/**
 * Navigation is left to the caller through navigateUp, and the manager is only passed on to the
 * opacity slider, so both screens can reuse this layout unchanged.
 */
@ExperimentalSettingsApi
@Composable
fun Page(
  manager: DamageCalculatorSettingsManager,
  navigateUp: () -> Unit
) {
  Scaffold(
    topBar = {
      DamageCalculatorOverlaySettingsToolbar(navigateUp = navigateUp)
    },
    backgroundColor = GaltezoColor.neutral90
  ) {
    // With a single child, the 24 dp spacing has no visible effect, since spacedBy only inserts
    // space between items.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start
    ) {
      OpacitySliderView(manager)
    }
  }
}

@Composable
private fun DamageCalculatorOverlaySettingsToolbar(navigateUp: () -> Unit) {
  // The title slot is left empty, so the bar shows only the white back arrow on the design system
  // background color.
  TopAppBar(
    title = {},
    navigationIcon = {
      IconButton(
        onClick = { navigateUp() },
        content = {
          Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
          )
        }
      )
    },
    backgroundColor = GaltezoColor.backgroundColor,
    contentColor = Color.White
  )
}
