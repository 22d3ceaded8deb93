/*
 * Models an owned axie and derives its potential points from its class and parts, sharing id, name
 * and image with eggs through PlayerAxieBasics.
 */
package app.galtezo.axie.infinity.common.player.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxiePotentialPoints
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.axie.data.models.getPotentialPointsForClass

data class PlayerAxie(
    override val name: String,
    override val id: String,
    val axieClass: AxieClass,
    override val imageUrl: String,
    val breedInfo: AxieBreedInfo,
    val stats: AxieStats,
    val parts: List<AxiePart>,
    val abilities: List<AxieAbility>,
    val originAbilities: List<AxieOriginAbility>,
) : PlayerAxieBasics {
    /**
     * Filled once when the object is built; being outside the primary constructor, it is left out
     * of equals, hashCode and toString.
     */
    val potentialPoints: List<AxiePotentialPoints> = getPotentialPoints()
}

/**
 * Recomputes on each call rather than reading the stored property.
 */
fun PlayerAxie.getPotentialPoints(): List<AxiePotentialPoints> =
    getPotentialPointsForClass(axieClass, parts)
