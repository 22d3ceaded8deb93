/*
 * Collapses and expands the profile header by moving a shared pixel offset in response to nested
 * scrolls, always clamping it between -initialFullHeaderHeightPx and 0. Upward drags shift it
 * before the child scrolls, and downward movement shifts it after.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import kotlin.ranges.coerceIn

internal class PageNestedScrollConnection constructor(
  private val initialFullHeaderHeightPx: Float,
  private val headerOffsetHeightPxDelegate: MutableState<Float>,
) : NestedScrollConnection {
  /**
   * Flings start with default handling; the header reacts only afterwards, in onPostFling.
   */
  override suspend fun onPreFling(available: Velocity): Velocity {
    return super.onPreFling(available=available)
  }

  override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    // Only upward scrolls (negative y) move the offset here, and Zero is returned, so the child
    // still receives the whole delta. Example: with full height 200 and offset -190, y of -30
    // gives -220, which is clamped to -200.
    if(available.y < 0.0f) {
      val newOffset = (headerOffsetHeightPxDelegate.value) + available.y
      headerOffsetHeightPxDelegate.value = newOffset.coerceIn(minimumValue=-initialFullHeaderHeightPx, maximumValue=0.0f)
    }

    return Offset.Zero
  }

  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    // Any leftover vertical velocity is added to the offset and clamped before the default
    // post-fling result is returned.
    val newOffset = (headerOffsetHeightPxDelegate.value) + available.y
    headerOffsetHeightPxDelegate.value = newOffset.coerceIn(minimumValue=-initialFullHeaderHeightPx, maximumValue=0.0f)
    return super.onPostFling(consumed=consumed, available=available)
  }

  override fun onPostScroll(
    consumed: Offset,
    available: Offset,
    source: NestedScrollSource,
  ): Offset {
    if(consumed.y > 0.0f) {
      // Example: an offset of -50 and consumed.y = 20 give -30. The result is still clamped to the
      // range.
      val newOffset = (headerOffsetHeightPxDelegate.value) + consumed.y
      headerOffsetHeightPxDelegate.value = newOffset.coerceIn(minimumValue=-initialFullHeaderHeightPx, maximumValue=0.0f)
      return Offset(0.0f, consumed.y)
    }
    // try to open the top bar
    if(available.y > 0.0f) {
      // Example: offset -200 and available.y 50 give -150; returning available.y reports that
      // movement as used by this connection.
      val newOffset = (headerOffsetHeightPxDelegate.value) + available.y
      headerOffsetHeightPxDelegate.value = newOffset.coerceIn(minimumValue=-initialFullHeaderHeightPx, maximumValue=0.0f)
      return Offset(0.0f, available.y)
    }
    return Offset.Zero
  }
}
