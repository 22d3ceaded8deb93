/*
 * Turns a deserialized match list into domain models through nested conversions: the list maps
 * each match, each match maps both of its teams, and each team entry maps its axie id and class.
 * Nothing is filtered or reordered, so order and sizes carry over.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import kotlinx.serialization.Serializable
import app.galtezo.axie.infinity.common.axie.data.remote.models.toModel
import app.galtezo.axie.infinity.common.player.domain.models.PlayerMatch
import app.galtezo.axie.infinity.common.player.domain.models.PlayerMatchAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerMatchList

@Serializable
data class PlayerMatchListDto(
    val matches: List<PlayerMatchDto>,
)

fun PlayerMatchListDto.toModel(): PlayerMatchList {
    return PlayerMatchList(
        matches = matches.map { dto ->
            dto.toModel()
        },
    )
}

/**
 * team1 and team2 are mapped separately, and neither is paired with the player team ids.
 */
fun PlayerMatchDto.toModel(): PlayerMatch = with(this) {
    PlayerMatch(
        matchId = matchId,
        winnerAddress = winnerAddress,
        firstPlayerAddress = firstPlayerAddress,
        firstPlayerTeamId = firstPlayerTeamId,
        secondPlayerAddress = secondPlayerAddress,
        secondPlayerTeamId = secondPlayerTeamId,
        playedAt = playedAt,
        team1 = team1.map(PlayerMatchAxieDto::toModel),
        team2 = team2.map(PlayerMatchAxieDto::toModel),
    )
}

/**
 * The class conversion is the toModel imported from the axie module, not one of the overloads
 * here.
 */
fun PlayerMatchAxieDto.toModel(): PlayerMatchAxie {
    return PlayerMatchAxie(
        axieId = axieId,
        axieClass = axieClass.toModel(),
    )
}
