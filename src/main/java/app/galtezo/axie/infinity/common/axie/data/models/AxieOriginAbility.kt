/*
 * Read-only record of one Origin card tied to an axie part, with value equality across every
 * field; its tags map to icons and labels through the AxieOriginCardType extensions.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieOriginAbility(
    val id: String,
    val axieClass: AxieClass,
    val cardUrl: String,
    val partId: String,
    val partName: String,
    val partType: AxiePartType,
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
