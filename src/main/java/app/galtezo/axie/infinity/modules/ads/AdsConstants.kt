/*
 * Chooses ad unit ids by build type: a debug build gets the debug ids, and every other build type,
 * release included, gets the production ids.
 */
package app.galtezo.axie.infinity.modules.ads

import app.galtezo.axie.infinity.BuildConfig

object AdsConstants {
    /**
     * Evaluated on each read through the getter, by an exact, case-sensitive match on "debug".
     */
    val adBannerId: String
        get() = when (BuildConfig.BUILD_TYPE) {
            "debug" -> BANNER_ID_DEBUG
            else -> BANNER_ID_PROD
        }

    // Banner id
    private const val BANNER_ID_DEBUG = "ca-app-pub-3940256099942544/6300978111"

    private const val BANNER_ID_PROD =
        "<BANNER_AD_UNIT_ID>"

    val appOpenAdId: String get() = when (BuildConfig.BUILD_TYPE) {
        "debug" -> APP_OPEN_AD_ID_DEBUG
        else -> APP_OPEN_AD_ID_PROD
    }

    private const val APP_OPEN_AD_ID_DEBUG = "ca-app-pub-3940256099942544/3419835294"
    private const val APP_OPEN_AD_ID_PROD = "<APP_OPEN_AD_UNIT_ID>"
}
