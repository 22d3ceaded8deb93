/*
 * Holds one card's data: its class, the body part it comes from, its damage, energy, heal and
 * shield numbers, text, classification, summon details and type tags.
 */
package app.galtezo.axie.infinity.common.axieCard.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

/**
 * Only cardIndesTier and specialGenes may be null, and tags may hold several types or none.
 */
data class AxieOriginCard(
    val id: String,
    val axieClass: AxieClass,
    val cardUrl: String,
    val partId: String,
    val partName: String,
    val partType: AxiePart,
    val cardDamage: Int,
    val cardEnergy: Int,
    val cardHeal: Int,
    val cardImage: String,
    val cardIndesTier: String?,
    val cardName: String,
    val cardShield: Int,
    val cardText: String,
    val specialGenes: String?,
    val cardType: String,
    val classification: AxieOriginClassification,
    val summon: AxieOriginSummon,
    val tags: List<AxieOriginCardType>
)
