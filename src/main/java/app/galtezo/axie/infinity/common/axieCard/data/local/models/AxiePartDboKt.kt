/*
 * Maps a stored part-name string to the AxiePart model by comparing its lowercase form with each
 * AxiePartDbo value, also lowercased; the JvmName annotation fixes the JVM class name for this
 * top-level function.
 */
@file:JvmName("AxiePartDboKt")

package app.galtezo.axie.infinity.common.axieCard.data.local.models

import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

// Case-insensitive match against the part names; unknown values fall back to Back.
fun axiePartToModel(value: String): AxiePart {

    val axieString = value.lowercase()

    // Example: "TAIL" becomes "tail", matches TAIL's lowercased value and yields AxiePart.Tail.
    return when (axieString) {
        AxiePartDbo.BACK.value.lowercase() -> {
            AxiePart.Back
        }
        AxiePartDbo.HORN.value.lowercase() -> {
            AxiePart.Horn
        }
        AxiePartDbo.MOUTH.value.lowercase() -> {
            AxiePart.Mouth
        }
        AxiePartDbo.TAIL.value.lowercase() -> {
            AxiePart.Tail
        }
        AxiePartDbo.EARS.value.lowercase() -> {
            AxiePart.Ears
        }
        AxiePartDbo.EYES.value.lowercase() -> {
            AxiePart.Eyes
        }
        else -> AxiePart.Back
    }
}
