// Stand-in for Google Mobile Ads' AdRequest (play-services-ads): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
