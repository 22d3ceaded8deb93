package app.galtezo.axie.infinity.common.matches.data.remote.models

import app.galtezo.axie.infinity.common.matches.AxieTeam
import app.galtezo.axie.infinity.common.matches.EloChange
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.matches.MatchSurrender
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.UserWallets

/**
 * Any result other than "Victory" or "Lose", including a misspelling or different casing, counts
 * as DRAW. A null replay becomes an empty string.
 */
fun ApiMatchDto.mapToDomain() : Match {
    return Match(
        matchId = matchId,
        type = when (type) {
            "Adventure" -> {
                // Every Adventure field is required here, so a missing one throws
                // NullPointerException rather than falling back.
                MatchType.Adventure(
                    level = level!!,
                    scenes = scenes!!,
                    lastScene = lastScene!!,
                    experience = experience!!,
                    surrender = surrender?.let {
                        // Surrender values other than "user" or "enemy" become null, the same as
                        // an absent field.
                        when (it) {
                            "user" -> MatchSurrender.USER
                            "enemy" -> MatchSurrender.ENEMY
                            else -> null
                        }
                    }
                )
            }
            "Arena" -> {
                // winnerAddress and userAddress pass through unchecked, while the enemy address,
                // team id, name, axies and elo must all be present.
                MatchType.Arena(
                    userWallets = UserWallets(
                        winnerAddress = winnerAddress,
                        userAddress = userAddress,
                        enemyAddress = enemyAddress!!
                    ),
                    enemyTeam = AxieTeam(
                        id = enemyTeamId!!,
                        username = enemy!!,
                        axies = enemyTeam!!.map { it.mapToDomain() }
                    ),
                    eloChange = EloChange(
                        old = elo!!.old,
                        new = elo!!.new,
                        gain = elo!!.gain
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
                    experience = 0,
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
            username = user,
            axies = userTeam.map { it.mapToDomain() }
        ),
        replay = replay ?: ""
    )
}

/**
 * This is a field-for-field copy. Only the URL property names change.
 */
fun ApiMatchAxieDto.mapToDomain() : AxieTeam.Axie {
    return AxieTeam.Axie(
        id = axieId,
        imageUrl = axieImageURL,
        axieClass = AxieTeam.Axie.AxieClass(
            iconUrl = axieClass.iconURL,
            name = axieClass.name
        ),
        level = level
    )
}
