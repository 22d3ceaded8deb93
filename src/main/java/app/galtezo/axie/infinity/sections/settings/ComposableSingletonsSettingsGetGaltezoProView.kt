package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

object `ComposableSingletons$SettingsGetGaltezoProViewKt` {
  /**
   * Held once in this object, so every caller reuses one lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
    SettingsGetGaltezoProView()
  }
}
