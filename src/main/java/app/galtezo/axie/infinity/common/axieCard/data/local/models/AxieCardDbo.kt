/*
 * Holds one card's stored record (stats, energy, trigger text and class-restriction flags) as an
 * immutable value that kotlinx.serialization can encode and decode.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AxieCardDbo(
    val id: String,
    val partName: String,
    val skillName: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: String,
    val iconId: String,
    val triggerColor: String,
    val triggerText: String,
    val description: String,
    val part: String,
    val axieClass: String,

    @SerialName("filter_id")
    val filterId: String,
    @SerialName("ability_score")
    val abilityScore: Int,
    @SerialName("ability_score_extra")
    val abilityScoreExtra: Int,
    @SerialName("ability_score_axieClass")
    val abilityScoreAxieClass: Int,
    @SerialName("combo_bonus")
    val comboBonus: Boolean,
    @SerialName("plant_only")
    val plantOnly: Boolean,
    @SerialName("aquatic_only")
    val aquaticOnly: Boolean,
    @SerialName("chain_only")
    val chainOnly: Boolean,
)
