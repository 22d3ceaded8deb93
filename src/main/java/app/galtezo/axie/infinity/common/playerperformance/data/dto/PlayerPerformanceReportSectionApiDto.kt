/*
 * Models the sections of a player performance report from an API as a sealed hierarchy decoded
 * with kotlinx.serialization. Each subclass pairs a type string with its own nested data payload,
 * and the name given by each subclass's SerialName selects that subclass during polymorphic
 * decoding.
 */
package app.galtezo.axie.infinity.common.playerperformance.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class PlayerPerformanceReportSectionApiDto {
    /**
     * Each subclass declares this as a constructor property, so it comes from the decoded payload.
     */
    abstract val type: String

    @Serializable
    @SerialName("summary")
    data class Summary(
        override val type: String,
        val data: Data
    ) : PlayerPerformanceReportSectionApiDto() {
        @Serializable
        data class Data(
            val slpIncrement: Int,
            val mmr: Int,
            val mmrIncrement: Int,
            val winrate: Float,
            val playedMatches: Int
        )
    }

    @Serializable
    @SerialName("against_teams")
    data class AgainstTeams(
        override val type: String,
        val data: Data
    ) : PlayerPerformanceReportSectionApiDto() {
        @Serializable
        data class Data(
            val mostWins: Performance?,
            val mostLosses: Performance?
        ) {
            @Serializable
            data class Performance(
                val team: List<String>,
                val wins: Int,
                val losses: Int,
                val draws: Int
            )
        }
    }

    @Serializable
    @SerialName("period_matches")
    data class PeriodMatches(
        override val type: String,
        val data: Data
    ) : PlayerPerformanceReportSectionApiDto() {
        @Serializable
        data class Data(val matches: List<String>)
    }

    @Serializable
    @SerialName("time_played")
    data class TimePlayed(
        override val type: String,
        val data: Data
    ) : PlayerPerformanceReportSectionApiDto() {
        @Serializable
        data class Data(
            val totalHoursPlayed: Float,
            val slpPerHour: Float
        )
    }
}
