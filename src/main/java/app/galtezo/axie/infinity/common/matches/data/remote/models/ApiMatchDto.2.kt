package app.galtezo.axie.infinity.common.matches.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing from the JSON, but the rest have no default, so a
 * payload lacking any of them fails to decode.
 */
@Serializable
data class ApiMatchDto(
    val matchId: String,
    val winnerAddress: String,
    val enemy: String? = null,
    val user: String,
    val userAddress: String,
    val enemyAddress: String? = null,
    val userTeamId: String,
    val enemyTeamId: String? = null,
    val playedAt: String,
    val timeElapsed: String,
    val duration: String,
    val level: Int? = null,
    val scenes: Int? = null,
    val result: String,
    val lastScene: Int? = null,
    val experience: Int? = null,
    val elo: ApiEloChangeDto? = null,
    val userTeam: List<ApiMatchAxieDto>,
    val enemyTeam: List<ApiMatchAxieDto>? = null,
    val replay: String? = null,
    val surrender: String? = null,
    val type: String
)
