/*
 * Draws the dismiss label of a button row as bold 15 sp white text; the RowScope argument is
 * demanded by the slot type but never used.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle

class DismissButtonText(private val dismissText: String) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    Text(dismissText, style = GaltezoBoldTextStyle(Color.White, 15.sp))
  }
}
