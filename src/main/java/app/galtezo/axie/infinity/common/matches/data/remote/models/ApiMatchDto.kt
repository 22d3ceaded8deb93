/*
 * Turns a decoded match payload into the domain Match. ApiMatchDto is the serializable wire shape:
 * fields shared by every match are required, while adventure-only and arena-only fields default to
 * null. mapToDomain switches on the type string to build an Adventure or Arena match type. Each
 * team's axies go through the axie mapper, and string codes for result and surrender become enums.
 */
package app.galtezo.axie.infinity.common.matches.data.remote.models

import app.galtezo.axie.infinity.common.matches.AxieTeam
import app.galtezo.axie.infinity.common.matches.EloChange
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.matches.MatchSurrender
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.UserWallets
import kotlinx.serialization.Serializable

fun ApiMatchDto.mapToDomain() : Match {
    // Result maps "Victory" to VICTORY and "Lose" to DEFEAT. Every other string, including unknown
    // codes, becomes DRAW. An absent replay becomes an empty link instead of null.
    return Match(
        matchId = matchId,
        matchType = when (type) {
            "Adventure" -> {
                // An adventure match asserts that level, scenes, lastScene and experience are
                // present; if any is null, !! throws NullPointerException and the whole mapping
                // fails.
                MatchType.Adventure(
                    level = level!!,
                    scenes = scenes!!,
                    lastScene = lastScene!!,
                    experienceGained = experience!!,
                    surrender = surrender?.let {
                        // Only the exact strings "user" and "enemy" pick a side. Any other value
                        // is treated like an absent surrender.
                        when (it) {
                            "user" -> MatchSurrender.USER
                            "enemy" -> MatchSurrender.ENEMY
                            else -> null
                        }
                    }
                )
            }
            "Arena" -> {
                // Arena needs enemyAddress, enemyTeamId, enemy, enemyTeam and elo to be non-null.
                // Elo values are copied, not computed: old 1200 and gain 15 yield delta 15, beside
                // the server's new value.
                MatchType.Arena(
                    userWallets = UserWallets(
                        winnerWallet = winnerAddress,
                        userWallet = userAddress,
                        enemyWallet = enemyAddress!!
                    ),
                    enemyTeam = AxieTeam(
                        id = enemyTeamId!!,
                        userName = enemy!!,
                        axies = enemyTeam!!.map { it.mapToDomain() }
                    ),
                    eloChange = EloChange(
                        old = elo!!.old,
                        new = elo!!.new,
                        delta = elo!!.gain
                    ),
                    surrender = surrender?.let {
                        when (it) {
                            "user" -> MatchSurrender.USER
                            "enemy" -> MatchSurrender.ENEMY
                            else -> null
                        }
                    }
                )
            }
            else -> {
                // Unknown match types fall back to an empty adventure
                MatchType.Adventure(
                    level = 0,
                    scenes = 0,
                    lastScene = 0,
                    experienceGained = 0,
                    surrender = null
                )
            }
        },
        timeElapsed = timeElapsed,
        duration = duration,
        playedAt = playedAt,
        result = when (result) {
            "Victory" -> MatchResult.VICTORY
            "Lose" -> MatchResult.DEFEAT
            else -> MatchResult.DRAW
        },
        userTeam = AxieTeam(
            id = userTeamId,
            userName = user,
            axies = userTeam.map { it.mapToDomain() }
        ),
        replayLink = replay ?: ""
    )
}

/**
 * Copies one wire axie field by field into the domain axie; both user and enemy teams use it.
 */
fun ApiMatchAxieDto.mapToDomain() : AxieTeam.Axie {
    return AxieTeam.Axie(
        id = axieId,
        imageURL = axieImageURL,
        axieClass = AxieTeam.Axie.AxieClass(
            iconURL = axieClass.iconURL,
            name = axieClass.name
        ),
        level = level
    )
}

/**
 * Properties without defaults must appear in the JSON, and nullable ones defaulting to null may be
 * omitted.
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
