// Stand-in for Google Mobile Ads' initialization callback and its status (play-services-ads).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

class InitializationStatus
