// Stand-in for Google Mobile Ads' banner AdView (play-services-ads). The ad service can't be had
// here: every load ends with no fill, so the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(adRequest: AdRequest) {
        // No fill: nothing is added to the view.
    }
}
