package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

@Composable
private fun OverlayPaywall(openPaywall: () -> Unit, closeMessage: () -> Unit) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Text(
        text = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Premium_Title),
        style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 15.sp)
      )
      // Tapping the button only calls openPaywall; the overlay stays visible unless the caller
      // removes it.
      Button(
        shape = RoundedCornerShape(8.dp),
        onClick = { openPaywall() },
        colors = ButtonDefaults.buttonColors(
          backgroundColor = GaltezoColors.secondary
        )
      ) {
        UpgradeBadgeOverlay()
      }

      // The Row's spacedBy(8.dp) also applies on both sides of this Spacer, so the button and the
      // close icon end up 8 + 4 + 8 = 20dp apart.
      Spacer(modifier = Modifier.width(4.dp))

      // The close icon overrides the Row's CenterVertically and sits at the top of the row.
      // Tapping it only calls closeMessage, since this composable keeps no visibility state of its
      // own.
      Image(
        painter = rememberImageResource(MR.images.cancel),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
          .align(Alignment.Top)
          .clickable { closeMessage() }
      )
    }
    Text(
      text = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Premium_Description),
      style = GaltezoNunitoNormalTextStyle(color = GaltezoColor.neutral30, fontSize = 12.sp)
    )
  }
}
