/*
 * Shows the origin potential points tooltip as white xsBoldBody text, reading the string from an
 * MR key through the getStringResource helper.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

internal object AxieDetailPageLambda2 {
  // Tooltip text for the origin potential points.
  @Composable
  public fun invoke() {
    // The explicit color takes precedence over any colour the xsBoldBody style carries.
    Text(
      text = getStringResource(MR.strings.axieDetails_Origin_PotentialPoints_Tooltip),
      color = Color.White,
      style = MaterialTheme.typography.xsBoldBody
    )
  }
}
