package app.galtezo.axie.infinity.common.player.data.remote.models

import kotlinx.serialization.Serializable

/**
 * A missing matches key fails decoding, while an empty array gives an empty list.
 */
@Serializable
data class PlayerMatchListDto(
    val matches: List<PlayerMatchDto>,
)
