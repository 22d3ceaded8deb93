package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.OpacitySliderView

import com.russhwolf.settings.ExperimentalSettingsApi

/**
 * Marking the page with the opt-in annotation passes the experimental-settings requirement on to
 * every caller instead of opting in here.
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
    // The 24.dp gap goes only between children, so with the single slider it adds no space.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // The slider comes from the energy calculator package and reads and writes opacity through
      // the damage calculator's own manager.
      OpacitySliderView(manager)
    }
  }
}

@Composable
private fun DamageCalculatorOverlaySettingsToolbar(navigateUp: () -> Unit) {
  // The empty title leaves the back arrow as the toolbar's only content.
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
