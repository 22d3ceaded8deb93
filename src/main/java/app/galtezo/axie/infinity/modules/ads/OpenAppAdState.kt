package app.galtezo.axie.infinity.modules.ads

/**
 * Both flags start false, so no ad is allowed before a check reports otherwise.
 */
data class OpenAppAdState(
    val hasTriedAd: Boolean = false,
    val canShowAd: Boolean = false
) {
    /**
     * This empty companion object gives extensions on OpenAppAdState.Companion a receiver.
     */
    companion object
}
