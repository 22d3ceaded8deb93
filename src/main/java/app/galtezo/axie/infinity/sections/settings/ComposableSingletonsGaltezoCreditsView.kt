/*
 * Holds one shared composable that shows GaltezoCreditsView with two callbacks that do nothing.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

object ComposableSingletonsGaltezoCreditsViewKt {
  internal val lambda_1: @Composable () -> Unit = {
    GaltezoCreditsView({}, {})
  }
}
