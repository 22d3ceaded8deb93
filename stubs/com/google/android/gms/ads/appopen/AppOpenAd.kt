// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads). The ad service can't be had here:
// every load reports no fill through onAdFailedToLoad, so no ad is ever shown.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(adError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            adRequest: AdRequest,
            orientation: Int,
            loadCallback: AppOpenAdLoadCallback,
        ) {
            loadCallback.onAdFailedToLoad(LoadAdError(3, "No fill."))
        }
    }
}
