/*
 * Carries one card's fields as received remotely, which the toModel extension later maps to the
 * app's card model.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is absent.
 */
@Serializable
data class AxieCardDto(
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
    val cardUrl: String,
    val className: String,
)
