// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): MobileAds.initialize.
// The ad service can't be had here; initialization completes at once and no ad is ever served.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}
