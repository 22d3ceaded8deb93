/*
 * Builds a daily player performance report from four section builders, and each builder can also
 * be called on its own. getReport calls them in the order Summary, AgainstTeams, PeriodMatches,
 * TimePlayed, and that list order is the order of the sections in the report. Every function
 * builds a new object on each call instead of returning a shared instance.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceAgainstTeams
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformancePeriodMatches
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSection
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSummary
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceTimePlayed

object PlayerPerformanceObjectMother {
    /**
     * createdAt is a fixed string, so repeated reports share it. Only the match order from
     * getTodayMatches changes between calls.
     */
    fun getReport(): PlayerPerformanceReport = PlayerPerformanceReport(
        period = PlayerPerformanceReport.Period.DAILY,
        createdAt = "2022-03-30T09:07:53.000Z",
        sections = listOf(
            PlayerPerformanceSection.Summary(getSummary()),
            PlayerPerformanceSection.AgainstTeams(getAgainstTeams()),
            PlayerPerformanceSection.PeriodMatches(getTodayMatches()),
            PlayerPerformanceSection.TimePlayed(getTimePlayed())
        )
    )

    /**
     * These numbers are independent literals. The winrate of 34 is not derived from playedMatches
     * or from the 22 results in getTodayMatches.
     */
    fun getSummary() =
        PlayerPerformanceSummary(
            playedMatches = 480,
            mmr = 1580,
            winrate = 34,
            mmrIncrement = 61,
            slpIncrement = 19,
        )

    /**
     * Classes may repeat: mostLosses lists Plant twice.
     */
    fun getAgainstTeams() =
        PlayerPerformanceAgainstTeams(
            mostWins = PlayerPerformanceAgainstTeams.Performance(
                team = listOf(AxieClass.Beast, AxieClass.Plant, AxieClass.Aquatic),
                losses = 15,
                draws = 21,
                wins = 0
            ),
            mostLosses = PlayerPerformanceAgainstTeams.Performance(
                team = listOf(AxieClass.Plant, AxieClass.Plant, AxieClass.Aquatic),
                losses = 23,
                draws = 10,
                wins = 2
            )
        )

    /**
     * This always yields 22 results: 13 victories, 7 defeats and 2 draws. The counts are stable,
     * but the order is random on each call because shuffled() uses the default random source.
     * Tests should check counts, not positions.
     */
    fun getTodayMatches() =
        PlayerPerformancePeriodMatches(
            matches = (
                    List(13) { MatchResult.VICTORY } +
                            List(7) { MatchResult.DEFEAT } +
                            List(2) { MatchResult.DRAW }
                    ).shuffled()
        )

    /**
     * totalHoursPlayed is an Int, while slpPerHour is a Float (16.25).
     */
    fun getTimePlayed() = PlayerPerformanceTimePlayed(
        totalHoursPlayed = 4,
        slpPerHour = 16.25F
    )
}
