/*
 * Holds the toolbar's title and back-arrow content as single lambda values.
 * EnergyCalculatorOverlaySettingsToolbar passes them straight into TopAppBar and IconButton.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource

// Shared composable slots for the overlay settings page: the title text and the back icon.
@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsEnergyCalculatorOverlaySettingsPageKt {
  /**
   * The title is drawn white and bold at 17.5 sp, the same size the page uses for its Opacity and
   * Size headings.
   */
  val title: @Composable () -> Unit = {
    Text(
      text = MR.strings.energyCalculator_OverlaySettings_Title.stringResource,
      style = GaltezoBoldTextStyle(
        color = Color.White,
        fontSize = 17.5.sp
      )
    )
  }

  /**
   * No tint is set here, so the icon takes the surrounding content color, which the toolbar sets
   * to white.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "backIcon"
    )
  }
}
