/*
 * Hours played and SLP per hour; slpInUsd scales the hourly rate.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

data class PlayerPerformanceTimePlayed(val totalHoursPlayed: Int, val slpPerHour: Float) {
    fun slpInUsd(ratio: Float) = slpPerHour * ratio
}
