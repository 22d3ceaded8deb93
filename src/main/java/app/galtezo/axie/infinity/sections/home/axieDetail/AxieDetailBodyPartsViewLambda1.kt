/*
 * Draws one body part as an equal-width cell in the caller's row, with 16dp padding above and
 * below.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.axie.data.models.AxiePart

internal object AxieDetailBodyPartsViewLambda1 {
  // Grid cell showing a single body part.
  @Composable
  public fun invoke(
    row: RowScope,
    part: AxiePart,
  ) {
    AxieBodyPartView(
      part = part,
      modifier = row.run {
        // weight exists only on RowScope, hence row.run; 1f splits the row's width evenly with any
        // sibling of the same weight.
        Modifier.weight(1f)
      }.padding(vertical = 16.dp)
    )
  }
}
