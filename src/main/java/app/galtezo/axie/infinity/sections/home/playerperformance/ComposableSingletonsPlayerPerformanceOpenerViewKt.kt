/*
 * Holds one reusable composable that shows the opener view with its default arguments.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.Composable

public object ComposableSingletonsPlayerPerformanceOpenerViewKt {
  internal val openerView: @Composable () -> Unit = {
    PlayerPerformanceOpenerView()
  }
}
