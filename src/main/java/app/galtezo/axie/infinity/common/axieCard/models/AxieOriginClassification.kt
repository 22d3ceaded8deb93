/*
 * Pairs a card's role with its speciality, both as plain text.
 */
package app.galtezo.axie.infinity.common.axieCard.models

data class AxieOriginClassification(
    val role: String,
    val speciality: String
)
