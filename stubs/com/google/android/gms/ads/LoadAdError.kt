// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
