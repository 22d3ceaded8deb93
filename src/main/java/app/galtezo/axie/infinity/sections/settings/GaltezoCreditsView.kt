/*
 * Renders the credits block at the foot of the settings screen: a logo next to a title that
 * carries a version string and a subtitle, then a row of two tappable legal links split by a dot.
 * The composable keeps no state of its own. Taps are handed straight to the caller's onClickTerms
 * and onClickPrivacy lambdas, so any navigation lives outside this code. A private preview shows
 * it inside GaltezoTheme.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResourceFormatted
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody

/**
 * The caller's modifier is applied only to the outer Column, and fillMaxWidth is appended after
 * it. Both rows are centred horizontally with 24dp between them.
 */
@Composable
public fun GaltezoCreditsView(onClickTerms: () -> Unit, onClickPrivacy: () -> Unit, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(24.dp),
      verticalAlignment = Alignment.CenterVertically) {
      // The null contentDescription makes accessibility services skip the logo as decorative.
      Image(
        modifier = Modifier.size(40.dp),
        painter = rememberImageResource(MR.images.galtezo_original_logo),
        contentDescription = null)
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The version "3.8.0" is a literal passed as the argument of the settings_Galtezo
        // resource, so it does not follow the build version on its own.
        Text(
          text = getStringResourceFormatted(MR.strings.settings_Galtezo, "3.8.0"),
          color = Color.White,
          style = MaterialTheme.typography.mHeader
        )
        Text(
          text = getStringResource(MR.strings.settings_Galtezo_Subtitle),
          color = GaltezoColors.neutral40,
          style = MaterialTheme.typography.xsBoldBody
        )
      }
    }
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Because clickable sits on the Text itself, the tap target is only as large as the label.
      Text(
        modifier = Modifier.clickable { onClickTerms() },
        text = getStringResource(MR.strings.settings_Terms),
        color = GaltezoColors.neutral40,
        style = MaterialTheme.typography.xxsBoldBody
      )
      DotDivider()
      Text(
        modifier = Modifier.clickable {onClickPrivacy() },
        text = getStringResource(MR.strings.settings_Privacy),
        color = GaltezoColors.neutral40,
        style = MaterialTheme.typography.xxsBoldBody
      )
    }
  }

}

@Preview
@Composable
private fun Preview_GaltezoCreditsView() {
  // Running inside GaltezoTheme means MaterialTheme.typography takes that theme's values, and the
  // no-op lambdas leave both links inert.
  GaltezoTheme {
    GaltezoCreditsView(
      onClickTerms = {},
      onClickPrivacy = {},
      modifier = Modifier.fillMaxWidth().padding(24.dp)
    )
  }
}
