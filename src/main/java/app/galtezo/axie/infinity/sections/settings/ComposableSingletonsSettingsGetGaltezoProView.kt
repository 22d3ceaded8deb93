/*
 * Holds one shared composable that shows SettingsGetGaltezoProView with its default arguments.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

object ComposableSingletonsSettingsGetGaltezoProViewKt {
  internal val lambda_1: @Composable () -> Unit = {
    SettingsGetGaltezoProView()
  }
}
