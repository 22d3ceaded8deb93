/*
 * One played match: its type-specific details, result, the user's team and a replay link, with
 * time values kept as strings.
 */
package app.galtezo.axie.infinity.common.matches

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class Match(
	val matchId: String,
	val matchType: MatchType,
	val timeElapsed: String,
	val duration: String,
	val playedAt: String,
	val result: MatchResult,
	val userTeam: AxieTeam,
	val replayLink: String,
) {
	/**
	 * Re-parses playedAt as an ISO-8601 instant on every access and converts it to UTC, so a
	 * malformed string throws here.
	 */
	val playedAtDate: LocalDateTime
		get() = Instant.parse(playedAt).toLocalDateTime(TimeZone.UTC)
}
