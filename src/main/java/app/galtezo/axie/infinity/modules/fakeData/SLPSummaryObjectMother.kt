/*
 * Builds SLPSummary values whose nextClaim is offset from a given now. now defaults to the current
 * clock, so pass a fixed now for repeatable results.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary

/**
 * Summaries that differ only in nextClaim, measured from now.
 */
object SLPSummaryObjectMother {
    /**
     * The offset is computed as an Int before it is added to the Long now. Here 1000*60*60*24*14
     * is 1,209,600,000, which is below the Int limit of 2,147,483,647. An offset of 25 days
     * (2,160,000,000) would overflow.
     */
    fun claimAvailableIn14Days(now: Long = System.currentTimeMillis()) = SLPSummary(
        last24h = 320,
        yesterday = 113,
        average = 102,
        averageNDays = 30,
        lastWeek = 791,
        unclaimed = 193,
        inRonin = 102,
        nextClaim = now + (1000 * 60 * 60 * 24 * 14)
    )

    fun claimAvailableIn2Days(now: Long = System.currentTimeMillis()) = SLPSummary(
        last24h = 320,
        yesterday = 113,
        average = 102,
        averageNDays = 30,
        lastWeek = 791,
        unclaimed = 193,
        inRonin = 102,
        nextClaim = now + (1000 * 60 * 60 * 24 * 2)
    )

    /**
     * Two hours is 7,200,000 ms, well inside the Int range.
     */
    fun claimAvailableIn2Hours(now: Long = System.currentTimeMillis()) = SLPSummary(
        last24h = 320,
        yesterday = 113,
        average = 102,
        averageNDays = 30,
        lastWeek = 791,
        unclaimed = 193,
        inRonin = 102,
        nextClaim = now + (1000 * 60 * 60 * 2)
    )

    /**
     * This subtracts 2 hours (7,200,000 ms) instead of adding, so nextClaim lies in the past and
     * the claim is already due.
     */
    fun claimAvailable(now: Long = System.currentTimeMillis()) = SLPSummary(
        last24h = 320,
        yesterday = 113,
        average = 102,
        averageNDays = 30,
        lastWeek = 791,
        unclaimed = 193,
        inRonin = 102,
        nextClaim = now - (1000 * 60 * 60 * 2)
    )
}
