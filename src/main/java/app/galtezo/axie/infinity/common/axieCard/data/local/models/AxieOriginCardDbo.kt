/*
 * Holds one card record as a serializable data class, reading the JSON key "class" into axieClass
 * because class is a reserved word in Kotlin.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, classification and summon take their defaults when their keys are
 * missing from input, but every other property, nullable ones included, must be present.
 */
@Serializable
data class AxieOriginCardDbo(
    val id: String,
    @SerialName("class") val axieClass: String,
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
    val classification: AxieOriginClassificationDbo = AxieOriginClassificationDbo("","",),
    val summon: AxieOriginSummonDbo = AxieOriginSummonDbo(null,null, null, null,),
    val tags: String
)
