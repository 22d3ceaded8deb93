/*
 * Turns an axie's parts into potential points per class. Parts are grouped by class, the body
 * class gets one extra count, and each count is raised by a fixed bonus table; classIcon picks the
 * display icon for each result.
 */
package app.galtezo.axie.infinity.common.axie.data.models

import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.resources.ImageResource

data class AxiePotentialPoints constructor(val axieClass: AxieClass, val count: Int)

fun AxieInfo.getPotentialPoints(): List<AxiePotentialPoints> {
    return getPotentialPointsForClass(axieClass, parts)
}

fun getPotentialPointsForClass(
    axieClass: AxieClass,
    axieParts: List<AxiePart>
): List<AxiePotentialPoints> {
    // Only classes present in the parts appear, in first-seen order; a body class with no matching
    // part gets no entry, and an empty list gives an empty result.
    return axieParts
        .groupBy { part -> part.axieClass }
        .map { m ->
            val partsOfClasses = if (axieClass == m.key) {
                // Count with extra over body count
                m.value.count() + 1
            } else {
                m.value.count()
            }
            // Example: Beast body with 3 Beast, 2 Plant and 1 Bird part gives Beast 4 -> 6, Plant
            // 2 -> 2, Bird 1 -> 1.
            AxiePotentialPoints(m.key, getPotentialPointsForCount(partsOfClasses))
        }
}

/**
 * No else branch, so a new AxieClass value stops compilation here until it is given an icon.
 */
val AxiePotentialPoints.classIcon: ImageResource
    get() = when (axieClass) {
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Aquatic -> MR.images.potential_aquatic
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Beast -> MR.images.potential_beast
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Bird -> MR.images.potential_bird
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Bug -> MR.images.potential_bug
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Dawn -> MR.images.potential_dawn
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Dusk -> MR.images.potential_dusk
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Mech -> MR.images.potential_mech
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Plant -> MR.images.potential_plant
        app.galtezo.axie.infinity.common.axie.data.models.AxieClass.Reptile -> MR.images.potential_reptile
    }

/**
 * Adds a bonus that grows with count: 2 -> 2, 3 -> 4, 4 -> 6, 5 -> 9, 6 -> 12, and 7 or more gets
 * count + 7; negative counts hit else and come back unchanged.
 */
internal fun getPotentialPointsForCount(count: Int): Int {
    return count + when (count) {
        in 0..2 -> 0
        3 -> 1
        4 -> 2
        5 -> 4
        6 -> 6
        in 7..Int.MAX_VALUE -> 7
        else -> 0
    }
}
