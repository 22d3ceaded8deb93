/*
 * Converts stored class text to the domain class, ignoring case.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

/**
 * Lowercasing both sides lets "Bird" or "BIRD" match, and anything unrecognised, including empty
 * text, becomes Reptile.
 */
internal fun axieClassToModel(axieClass: String): AxieClass = when (axieClass.lowercase()) {
    AxieClassDbo.AQUATIC.value.lowercase() -> AxieClass.Aquatic
    AxieClassDbo.BEAST.value.lowercase() -> AxieClass.Beast
    AxieClassDbo.BIRD.value.lowercase() -> AxieClass.Bird
    AxieClassDbo.BUG.value.lowercase() -> AxieClass.Bug
    AxieClassDbo.PLANT.value.lowercase() -> AxieClass.Plant
    AxieClassDbo.REPTILE.value.lowercase() -> AxieClass.Reptile
    else -> AxieClass.Reptile
}
