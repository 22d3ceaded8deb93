/*
 * Turns decoded part JSON into the domain AxiePart, converting the class and type strings into
 * enum values through the two case-insensitive lookups below.
 */
@file:JvmName("AxiePartDtoKt")

package app.galtezo.axie.infinity.common.axie.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType

/**
 * Keeps id and name unchanged and drops iconURL; an unmatched class or type string never fails but
 * takes the lookup's fallback. Input is lowercased first, so "HORN" becomes "horn" and maps to
 * Horns.
 */
fun AxiePartDto.toModel() =
    AxiePart(
        id,
        name,
        AxieClass.fromString(`class`),
        AxiePartType.fromString(type)
    )

// Unknown class names fall back to Beast.
fun AxieClass.Companion.fromString(axieClass: String) =
    when (axieClass.lowercase()) {
        "aquatic" -> AxieClass.Aquatic
        "bug" -> AxieClass.Bug
        "bird" -> AxieClass.Bird
        "dawn" -> AxieClass.Dawn
        "dusk" -> AxieClass.Dusk
        "mech" -> AxieClass.Mech
        "beast" -> AxieClass.Beast
        "plant" -> AxieClass.Plant
        "reptile" -> AxieClass.Reptile
        else -> AxieClass.Beast
    }

// Unknown part types fall back to Eyes.
fun AxiePartType.Companion.fromString(axiePart: String) =
    when (axiePart.lowercase()) {
        "back" -> AxiePartType.Back
        "ears" -> AxiePartType.Ears
        "eyes" -> AxiePartType.Eyes
        "horn" -> AxiePartType.Horns
        "tail" -> AxiePartType.Tail
        "mouth" -> AxiePartType.Mouth
        else -> AxiePartType.Eyes
    }
