/*
 * Fills the caller's row with a white bold label and a 20dp white open icon after it. Both
 * children are centred vertically through RowScope.align, so this content only works where a
 * RowScope is provided, such as a button body.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

internal object AxieDetailHeaderViewLambda1 {
  // Content of the "view on marketplace" text button.
  @Composable
  public fun invoke(row: RowScope) {
    Text(
      text = stringResource(MR.strings.axieDetail_ViewOnMarketplace.resourceId),
      modifier = row.run {
        // The 8dp end padding keeps the label from touching the icon that follows it.
        Modifier.padding(end = 8.dp).align(Alignment.CenterVertically)
      },
      style = GaltezoNunitoBoldTextStyle(
        color = Color.White,
        fontSize = 15.sp,
      )
    )

    // contentDescription is null below, so accessibility services skip the icon and rely on the
    // text label instead.
    val painter: Painter = painterResource(R.drawable.ic_open)

    Icon(
      painter = painter,
      contentDescription = null,
      modifier = row.run {
        // A fixed 20dp square size, and tint repaints the drawable in white to match the label.
        Modifier.size(20.dp).align(Alignment.CenterVertically)
      },
      tint = Color.White,
    )
  }
}
