/*
 * Holds stored composable lambdas for settings section rows: an empty row slot, a trailing chevron
 * icon and a sample SettingsSectionView. Each lambda is created once and then reused. The sample
 * stacks four equal report items whose click handlers do nothing, drawn over the theme's
 * background color.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.resources.MR

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

object ComposableSingletonsSettingsSectionViewKt {
  /**
   * Emits nothing, so a RowScope slot filled with it adds no content.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
  }

  /**
   * The chevron is 24 dp with the neutral30 tint. Its null description keeps it out of
   * accessibility announcements.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = GaltezoColors.neutral30
    )
  }

  /**
   * The title and items are literal strings rather than string resources. All four entries are
   * equal, so the section shows the same row four times.
   */
  internal val lambda_3: @Composable () -> Unit = {
    SettingsSectionView(
      title = "Help & support",
      items = listOf(
        SettingItem.IconSettingItem(
          icon = MR.images.setting_report,
          title = "Anything to report?",
          onClick = {
            Unit
          }
        ),
        SettingItem.IconSettingItem(
          icon = MR.images.setting_report,
          title = "Anything to report?",
          onClick = {
            Unit
          }
        ),
        SettingItem.IconSettingItem(
          icon = MR.images.setting_report,
          title = "Anything to report?",
          onClick = {
            Unit
          }
        ),
        SettingItem.IconSettingItem(
          icon = MR.images.setting_report,
          title = "Anything to report?",
          onClick = {
            Unit
          }
        )
      ),
      modifier = Modifier.background(color = MaterialTheme.colors.background)
    )
  }
}
