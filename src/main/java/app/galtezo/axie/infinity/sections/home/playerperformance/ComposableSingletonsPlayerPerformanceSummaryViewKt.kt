/*
 * Holds reusable composables for the summary view: three plain icons, a tinted morale icon, and a
 * sample summary at a fixed width. Every icon is drawn from an image resource with no content
 * description, and each lambda is built once as an object field.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.PlayerPerformanceObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

public object ComposableSingletonsPlayerPerformanceSummaryViewKt {
  internal val slpIcon: @Composable () -> Unit = {
    Image(painter = rememberImageResource(MR.images.slp), contentDescription = null)
  }

  internal val percentageIcon: @Composable () -> Unit = {
    Image(painter = rememberImageResource(MR.images.percentage), contentDescription = null)
  }

  internal val trophyIcon: @Composable () -> Unit = {
    Image(painter = rememberImageResource(MR.images.trophy), contentDescription = null)
  }

  /**
   * Unlike the other three icons, this one fills its parent, scales to its height and is tinted
   * infoLight, while those draw at intrinsic size with no tint.
   */
  internal val moraleIcon: @Composable () -> Unit = {
    Image(painter = rememberImageResource(MR.images.morale), contentDescription = null, modifier =
        Modifier.fillMaxSize(), contentScale = ContentScale.FillHeight, colorFilter =
        ColorFilter.tint(GaltezoColors.infoLight))
  }

  /**
   * copy(0) sets the first constructor parameter of the sample summary to 0. The unnamed {} fills
   * the third parameter as a no-op callback, and the width is pinned to 375 dp.
   */
  internal val summaryView: @Composable () -> Unit = {
    PlayerPerformanceSummaryView(summary = PlayerPerformanceObjectMother.getSummary().copy(0),
        slpUsdRatio = 0.3f, {}, modifier = Modifier.width(375.dp))
  }
}
