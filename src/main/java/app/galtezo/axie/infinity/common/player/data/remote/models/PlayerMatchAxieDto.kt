/*
 * Pairs an axie id with its class in a serializable remote data model.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieClassDto
import kotlinx.serialization.Serializable

@Serializable
data class PlayerMatchAxieDto(
    val axieId: Int,
    val axieClass: AxieClassDto
)
