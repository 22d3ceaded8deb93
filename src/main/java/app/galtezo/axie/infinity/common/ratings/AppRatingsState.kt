package app.galtezo.axie.infinity.common.ratings

import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents

import java.util.UUID

/**
 * Each new state gets a random funnelId, and copy() keeps the existing one.
 */
data class AppRatingsState(
        val trigger: AppRatingsEvents.Trigger,
        val showAppRatings: Boolean = false,
        val funnelId: String = UUID.randomUUID().toString(),
)
