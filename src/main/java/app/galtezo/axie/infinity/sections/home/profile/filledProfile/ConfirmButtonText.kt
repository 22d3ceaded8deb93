/*
 * Draws the confirm label of a button row as bold 15 sp text in the design system's negative
 * colour; the RowScope argument is demanded by the slot type but never used.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

class ConfirmButtonText(private val confirmText: String) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    Text(confirmText, style =
        GaltezoBoldTextStyle(MR.colors.negative.color.toComposeColor(), 15.sp))
  }
}
