/*
 * Shows a Google Mobile Ads banner in Compose by wrapping a classic AdView in AndroidView, which
 * sets it up and loads it once when the view is created.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.galtezo.axie.infinity.modules.ads.AdsConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun GaltezoAdView(modifier: Modifier = Modifier) {
    AndroidView(modifier = modifier, factory = { context ->
        AdView(context).apply {
            adSize = AdSize.BANNER
            adUnitId = AdsConstants.adBannerId
            // The factory runs only when the view is created, so recomposition does not reload the
            // ad; the size and unit id must be set before this call.
            loadAd(AdRequest.Builder().build())
        }
    })
}
