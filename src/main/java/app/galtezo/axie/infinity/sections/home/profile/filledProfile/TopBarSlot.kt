/*
 * Wraps a composable top bar as a slot object; invoking it just renders the wrapped content.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.Composable

class TopBarSlot(private val topBar: @Composable () -> Unit) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() = topBar()
}
