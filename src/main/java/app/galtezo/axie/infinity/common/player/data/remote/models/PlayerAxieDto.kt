/*
 * Models one player's axie as decoded from remote JSON with kotlinx.serialization; only the name,
 * id and image URL are required.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieAbilityDto
import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieClassDto
import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieOriginAbilityDto
import app.galtezo.axie.infinity.common.axie.data.remote.models.AxiePartDto
import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieStatDto
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent from the payload and decode as null, while a missing
 * name, axieId or axieImageURL makes decoding throw.
 */
@Serializable
data class PlayerAxieDto(
    val name: String,
    val axieId: String,
    val axieClass: AxieClassDto? = null,
    val axieImageURL: String,
    val breedCount: Int? = null,
    val breedLimit: Int? = null,
    val stats: List<AxieStatDto>? = null,
    val parts: List<AxiePartDto>? = null,
    val abilities: List<AxieAbilityDto>? = null,
    val originAbilities: List<AxieOriginAbilityDto>? = null,
)
