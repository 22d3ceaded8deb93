package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Axie Info.
 */
@Serializable
data class AxieInfoDto(

    /** The name of Axie. */
    @SerialName("axieName")
    val axieName: String,

    /** The owner of Axie. */
    @SerialName("owner")
    val owner: String,

    /** The name of Axie owner, if known. */
    @SerialName("ownerName")
    val ownerName: String? = null,

    /** The id of Axie. */
    @SerialName("axieId")
    val axieId: String,

    /** The Sire Axie of current Axie. */
    @SerialName("sireId")
    val sireId: String? = null,

    /** The Matron Axie of current Axie. */
    @SerialName("matronId")
    val matronId: String? = null,

    /** The class of Axie. */
    @SerialName("axieClass")
    val axieClass: AxieClassDto? = null,

    /** The image URL of current Axie. */
    @SerialName("axieImageURL")
    val axieImageURL: String,

    /** Number of times current Axie has bred. */
    @SerialName("breedCount")
    val breedCount: Int? = null,

    /** The maximum number of times this Axie can breed. */
    @SerialName("breedLimit")
    val breedLimit: Int? = null,

    /** The list of current Axie's stat. */
    @SerialName("stats")
    val stats: List<AxieStatDto>? = null,

    /** The list of current Axie's body parts. */
    @SerialName("parts")
    val parts: List<AxiePartDto>? = null,

    /** The list of current Axie's abilities. */
    @SerialName("abilities")
    val abilities: List<AxieAbilityDto>? = null,

    /** The list of current Axie's origin abilities. */
    @SerialName("originAbilities")
    val originAbilities: List<AxieOriginAbilityDto>? = null

)
