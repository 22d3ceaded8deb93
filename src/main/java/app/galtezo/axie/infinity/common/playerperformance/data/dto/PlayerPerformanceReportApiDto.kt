/*
 * Describes a serializable performance report as a period code, a creation timestamp and an
 * ordered list of sections.
 */
package app.galtezo.axie.infinity.common.playerperformance.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlayerPerformanceReportApiDto(
	val reportPeriod: String,
	val createdAt: String,
	val sections: List<PlayerPerformanceReportSectionApiDto>,
)
