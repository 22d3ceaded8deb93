/*
 * Holds one card's text, base numbers, image URLs, attack type, part and class as a flat immutable
 * record; no values are computed or checked.
 */
package app.galtezo.axie.infinity.common.axieCard.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

/**
 * Being a data class, equals, hashCode and copy use every constructor field.
 */
data class AxieCard(
    val id: String,
    val partName: String,
    val skillName: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: AxieCardAttackType,
    val iconId: String,
    val iconIdName: String,
    val iconIdUrl: String,
    val backgroundCardUrl: String,
    val triggerColor: String,
    val triggerText: String,
    val description: String,
    val part: AxiePart,
    val axieClass: AxieClass,
    val filterId: String,
    val abilityScore: Int,
    val abilityScoreExtra: Int,
    val abilityScoreAxieClass: Int,
    val comboBonus: Boolean,
    val plantOnly: Boolean,
    val aquaticOnly: Boolean,
    val chainOnly: Boolean,
)
