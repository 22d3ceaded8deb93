/*
 * Loads a portrait app-open ad with a default request on each invocation and shows it on the
 * caller's activity once loading succeeds; a failed load is only logged.
 */
package app.galtezo.axie.infinity.modules.ads

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class ShowOpenAppAdCommand {
    operator fun invoke(activity: Activity) {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            activity,
            AdsConstants.appOpenAdId,
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Runs later than invoke because loading is asynchronous, so it uses the
                    // activity captured from the invoke call.
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("ShowOpenAppAdCommand", "Error showing app open ad")
                }
            })
    }
}
