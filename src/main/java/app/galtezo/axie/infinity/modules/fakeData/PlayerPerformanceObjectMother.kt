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
     * Builds a new report on every call. Because getTodayMatches shuffles, two reports can differ
     * in match order.
     */
    fun getReport(): PlayerPerformanceReport = PlayerPerformanceReport(
        period = PlayerPerformanceReport.Period.DAILY,
        timestamp = "2022-03-30T09:07:53.000Z",
        sections = listOf(
            PlayerPerformanceSection.Summary(getSummary()),
            PlayerPerformanceSection.AgainstTeams(getAgainstTeams()),
            PlayerPerformanceSection.PeriodMatches(getTodayMatches()),
            PlayerPerformanceSection.TimePlayed(getTimePlayed())
        )
    )

    fun getSummary() =
        PlayerPerformanceSummary(
            gamesPlayed = 480,
            elo = 1580,
            winningRate = 34,
            averageElo = 61,
            rank = 19,
        )

    /**
     * Classes may repeat: worstTeam lists Plant twice.
     */
    fun getAgainstTeams() =
        PlayerPerformanceAgainstTeams(
            bestTeam = PlayerPerformanceAgainstTeams.Performance(
                classes = listOf(AxieClass.Beast, AxieClass.Plant, AxieClass.Aquatic),
                defeats = 15,
                percentageOfAllDefeats = 21,
                wins = 0
            ),
            worstTeam = PlayerPerformanceAgainstTeams.Performance(
                classes = listOf(AxieClass.Plant, AxieClass.Plant, AxieClass.Aquatic),
                defeats = 23,
                percentageOfAllDefeats = 10,
                wins = 2
            )
        )

    /**
     * 13 + 7 + 2 = 22 results. shuffled() uses the default Random, so the order changes between
     * runs. Assert on counts, not on positions.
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
     * minutes is an Int, while average is a Float (16.25).
     */
    fun getTimePlayed() = PlayerPerformanceTimePlayed(
        minutes = 4,
        average = 16.25F
    )
}
