/*
 * Actions the open-app ad reducer handles to check eligibility, record it and show the ad.
 */
package app.galtezo.axie.infinity.modules.ads

sealed interface OpenAppAdAction {
    object CheckCanShowAd : OpenAppAdAction
    data class CanShowAd(val value: Boolean) : OpenAppAdAction
    object ShowAd : OpenAppAdAction
    object TriedToShowAd : OpenAppAdAction
}
