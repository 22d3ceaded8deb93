/*
 * Immutable data class describing one card ability: its text, image URLs, default attack, defense
 * and energy, its owning part, and a nullable multiplier.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieAbility(
    val id: String,
    val name: String,
    val description: String,
    val iconURL: String,
    val imageURL: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: String,
    val cardClass: String,
    val axiePart: AxiePart,
    val attackMultiplier: Int?,
)
