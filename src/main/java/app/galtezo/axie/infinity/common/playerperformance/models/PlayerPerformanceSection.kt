/*
 * Wraps each performance model in a section tagged with a fixed type string, so one report list
 * can hold mixed sections.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

/**
 * Sealed, so a when over a section must handle all four subclasses.
 */
sealed interface PlayerPerformanceSection<Data> {
    /**
     * A constant per subclass, such as "summary", that tells which model data holds without
     * checking the class.
     */
    val type: String
    val data: Data

    data class Summary(override val data: PlayerPerformanceSummary) : PlayerPerformanceSection<PlayerPerformanceSummary> {
        override val type = "summary"
    }

    data class TimePlayed(override val data: PlayerPerformanceTimePlayed) : PlayerPerformanceSection<PlayerPerformanceTimePlayed> {
        override val type = "time_played"
    }

    data class PeriodMatches(override val data: PlayerPerformancePeriodMatches) : PlayerPerformanceSection<PlayerPerformancePeriodMatches> {
        override val type = "period_matches"
    }

    data class AgainstTeams(override val data: PlayerPerformanceAgainstTeams) : PlayerPerformanceSection<PlayerPerformanceAgainstTeams> {
        override val type = "against_teams"
    }
}
