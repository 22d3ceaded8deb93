package com.galtezo.mgframework.meta.payments.android

/**
 * Only the debug build type uses the staging gateway; every other build type uses production.
 */
private fun apiUrl(game: String) =
    if (BuildConfig.BUILD_TYPE == "debug") "https://api-gw-staging.studio.example/paid-status?game=$game"
    else "https://api-gw.studio.example/paid-status?game=$game"
