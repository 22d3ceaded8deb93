package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, the JSON key "class" fills axieClass, classification and summon
 * take the shown defaults when absent, and nullable fields without defaults must still appear.
 */
@Serializable
data class AxieOriginAbilityDto(
    val id: String,
    @SerialName("class")
    val axieClass: String,
    val cardUrl: String,
    val partId: String,
    val partName: String,
    val partType: String,
    val cardDamage: String,
    val cardEnergy: String,
    val cardHeal: String,
    val cardImage: String,
    val cardIndesTier: String?,
    val cardName: String,
    val cardShield: String,
    val cardText: String?,
    val specialGenes: String?,
    val cardType: String,
    val classification: AxieOriginClassificationDto =
        AxieOriginClassificationDto(
            "",
            ""
        ),
    val summon: AxieOriginSummonDto =
        AxieOriginSummonDto(
            null,
            null,
            null,
            null
        ),
    val tags: String
)
