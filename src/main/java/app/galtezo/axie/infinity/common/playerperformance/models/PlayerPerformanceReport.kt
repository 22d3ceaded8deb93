/*
 * Holds a timestamped report for one period as an ordered list of typed sections.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

data class PlayerPerformanceReport(
    val period: Period,
    val createdAt: String,
    val sections: List<PlayerPerformanceSection<*>>
) {
    enum class Period {
        DAILY
    }
}
