/*
 * Shows the image from a successful share resource, with a gradient placeholder box and a spinner
 * drawn until the image reports it has loaded. One remembered flag ties the two together. The
 * image listener sets it, which scales the image to full size and removes the placeholder in the
 * same recomposition.
 */
package app.galtezo.axie.infinity.sections.share

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

import app.galtezo.axie.infinity.common.share.ShareResource
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.utils.gradientBackground

@Composable
internal fun ShareImageItem(shareState: ShareResource.Success) {
  // Only ever set to true, by the image listener, so once it has loaded the placeholder does not
  // come back while this composable stays in the composition.
  var isImageLoaded by remember { mutableStateOf(false) }
  // The image stays hidden (scale 0) until it has loaded
  RemoteImage(
    url = shareState.url,
    modifier = Modifier
      .fillMaxHeight(0.45f)
      .scale(if (isImageLoaded) 1f else 0f),
    listener = { isImageLoaded = true }
  )

  // The placeholder is 75% of the available width, with height equal to width divided by 0.81. For
  // example, 300 dp wide gives about 370 dp tall. It fades from a transparent share background
  // colour to the opaque one at a 90 degree angle.
  if (!isImageLoaded) {
    Box(
      modifier = Modifier
        .fillMaxWidth(0.75f)
        .aspectRatio(0.81f)
        .gradientBackground(
          listOf(GaltezoColor.shareBackground.copy(alpha = 0f), GaltezoColor.shareBackground),
          gradientAngle = 90f
        ),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  }
}
