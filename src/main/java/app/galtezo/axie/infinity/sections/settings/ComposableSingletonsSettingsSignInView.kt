/*
 * Holds one shared composable that shows SettingsSingInView with its default arguments.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

object ComposableSingletonsSettingsSignInViewKt {
  internal val lambda_1: @Composable () -> Unit = {
    SettingsSingInView()
  }
}
