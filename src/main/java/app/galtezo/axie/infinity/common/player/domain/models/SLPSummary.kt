/*
 * Summarises SLP amounts as whole-number counts; each USD method multiplies one count by the
 * caller's ratio and returns a Float.
 */
package app.galtezo.axie.infinity.common.player.domain.models

data class SLPSummary(
        val last24h: Int?,
        val yesterday: Int?,
        val average: Int,
        val averageNDays: Int,
        val lastWeek: Int,
        val unclaimed: Int,
        val inRonin: Int,
        val nextClaim: Long
) {
    /**
     * Nullable counts are treated as zero: last24h 150 at ratio 0.02 gives about 3.0, while null
     * gives 0.0.
     */
    fun todayUsd(slpToUsdRatio: Float) = (last24h ?: 0) * slpToUsdRatio
    fun yesterdayUsd(slpToUsdRatio: Float) = (yesterday ?: 0) * slpToUsdRatio
    fun averageUsd(slpToUsdRatio: Float) = average * slpToUsdRatio
    fun lastWeekUsd(slpToUsdRatio: Float) = lastWeek * slpToUsdRatio
    fun unclaimedUsd(slpToUsdRatio: Float) = unclaimed * slpToUsdRatio
    fun inRoninUsd(slpToUsdRatio: Float) = inRonin * slpToUsdRatio
}
