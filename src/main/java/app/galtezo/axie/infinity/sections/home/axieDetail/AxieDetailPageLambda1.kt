/*
 * Fills a button's row with the platform's localized OK string, styled with the design system's
 * xsBoldBody token.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

internal object AxieDetailPageLambda1 {
  // Content of the OK button.
  @Composable
  public fun invoke(row: RowScope) {
    // android.R.string.ok follows the device locale without needing an app string.
    Text(
      text = stringResource(android.R.string.ok),
      style = MaterialTheme.typography.xsBoldBody
    )
  }
}
