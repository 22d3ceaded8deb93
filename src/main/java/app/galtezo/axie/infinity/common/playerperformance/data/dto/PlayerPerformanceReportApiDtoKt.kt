/*
 * Converts a deserialized performance report into the domain report model. The public entry point
 * copies the timestamp, resolves the period and passes each section to a dispatcher, which picks
 * the private mapper for that section's subtype. Mapping keeps no state and keeps section order.
 * The win rate is rounded to the nearest whole number and hours played are rounded up.
 * Unrecognized period and match result strings fall back to fixed defaults.
 */
package app.galtezo.axie.infinity.common.playerperformance.data.dto

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.remote.models.fromString
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceAgainstTeams
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformancePeriodMatches
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSection
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSummary
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceTimePlayed
import kotlin.math.ceil
import kotlin.math.round

/**
 * Any reportPeriod value, known or not, maps to DAILY, and createdAt is passed through unchanged.
 */
fun PlayerPerformanceReportApiDto.mapToDomain(): PlayerPerformanceReport {
	return PlayerPerformanceReport(
		period = when (reportPeriod) {
			"DAILY" -> PlayerPerformanceReport.Period.DAILY
			else -> PlayerPerformanceReport.Period.DAILY
		},
		createdAt = createdAt,
		sections = sections.map { section -> section.mapToDomain() },
	)
}

/**
 * Returns a star-projected section so that sections with different data types can share one list;
 * each branch calls its subtype's own overload.
 */
private fun PlayerPerformanceReportSectionApiDto.mapToDomain(): PlayerPerformanceSection<*> {
	return when (this) {
		is PlayerPerformanceReportSectionApiDto.Summary -> mapToDomain()
		is PlayerPerformanceReportSectionApiDto.AgainstTeams -> mapToDomain()
		is PlayerPerformanceReportSectionApiDto.PeriodMatches -> mapToDomain()
		is PlayerPerformanceReportSectionApiDto.TimePlayed -> mapToDomain()
	}
}

/**
 * kotlin.math.round rounds half to even before toInt, so 66.6 becomes 67 and 2.5 becomes 2.
 */
private fun PlayerPerformanceReportSectionApiDto.Summary.mapToDomain(): PlayerPerformanceSection.Summary {
	return PlayerPerformanceSection.Summary(
		data = PlayerPerformanceSummary(
			slpIncrement = data.slpIncrement,
			mmr = data.mmr,
			mmrIncrement = data.mmrIncrement,
			winrate = round(data.winrate).toInt(),
			playedMatches = data.playedMatches,
		),
	)
}

/**
 * A null mostWins or mostLosses stays null.
 */
private fun PlayerPerformanceReportSectionApiDto.AgainstTeams.mapToDomain(): PlayerPerformanceSection.AgainstTeams {
	return PlayerPerformanceSection.AgainstTeams(
		data = PlayerPerformanceAgainstTeams(
			mostWins = data.mostWins?.mapToDomain(),
			mostLosses = data.mostLosses?.mapToDomain(),
		),
	)
}

/**
 * Each team entry is converted through AxieClass.fromString, keeping the list's order and size.
 */
private fun PlayerPerformanceReportSectionApiDto.AgainstTeams.Data.Performance.mapToDomain(): PlayerPerformanceAgainstTeams.Performance {
	return PlayerPerformanceAgainstTeams.Performance(
		team = team.map { axieClass -> AxieClass.fromString(axieClass) },
		wins = wins,
		losses = losses,
		draws = draws,
	)
}

/**
 * Only the exact strings VICTORY and DEFEAT are matched, so any other value, including a lowercase
 * one, becomes DRAW.
 */
private fun PlayerPerformanceReportSectionApiDto.PeriodMatches.mapToDomain(): PlayerPerformanceSection.PeriodMatches {
	return PlayerPerformanceSection.PeriodMatches(
		data = PlayerPerformancePeriodMatches(
			matches = data.matches.map { matchResult ->
				when (matchResult) {
					"VICTORY" -> MatchResult.VICTORY
					"DEFEAT" -> MatchResult.DEFEAT
					else -> MatchResult.DRAW
				}
			},
		),
	)
}

/**
 * Hours are rounded up, so 2.1 becomes 3 and 0.0 stays 0; slpPerHour passes through.
 */
private fun PlayerPerformanceReportSectionApiDto.TimePlayed.mapToDomain(): PlayerPerformanceSection.TimePlayed {
	return PlayerPerformanceSection.TimePlayed(
		data = PlayerPerformanceTimePlayed(
			totalHoursPlayed = ceil(data.totalHoursPlayed).toInt(),
			slpPerHour = data.slpPerHour,
		),
	)
}
