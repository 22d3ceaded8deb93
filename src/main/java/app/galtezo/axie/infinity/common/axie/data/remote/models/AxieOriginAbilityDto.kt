/*
 * Turns card-ability records decoded with kotlinx.serialization into domain models.
 * AxieOriginAbilityDto keeps most values as raw strings, and toModel converts it field by field.
 * Class, part and tag names go through the lookup functions below, numeric strings are parsed, and
 * the nested classification and summon DTOs are converted by their own toModel functions. Unknown
 * class and part names fall back to fixed defaults, while unknown tags are dropped.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginClassification
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginSummon
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType

/**
 * If "classification" or "summon" is missing from the JSON, decoding uses these defaults: empty
 * role and speciality, and a summon with every field null.
 */
@Serializable
data class AxieOriginAbilityDto(
    val id: String,
    @SerialName("class")
    val axieClass: String,
    val cardUrl: String,
    val partId: String,
    val partName: String,
    val partType: String,
    val cardDamage: String,
    val cardEnergy: String,
    val cardHeal: String,
    val cardImage: String,
    val cardIndesTier: String?,
    val cardName: String,
    val cardShield: String,
    val cardText: String?,
    val specialGenes: String?,
    val cardType: String,
    val classification: AxieOriginClassificationDto =
        AxieOriginClassificationDto(
            "",
            ""
        ),
    val summon: AxieOriginSummonDto =
        AxieOriginSummonDto(
            null,
            null,
            null,
            null
        ),
    val tags: String
)

/**
 * Damage, energy, heal and shield strings that fail to parse become 0, so "" or "X" both yield 0.
 * Tags are split on commas without trimming, so "Attack, Skill" keeps Attack and drops " Skill",
 * because the leading space fails every match in axieTagToModel.
 */
fun AxieOriginAbilityDto.toModel(): AxieOriginAbility {
    return AxieOriginAbility(
        id = id,
        axieClass = axieClassToModel(axieClass),
        cardUrl = cardUrl,
        partId = partId,
        partName = partName,
        partType = axiePartToModel(partType),
        cardDamage = cardDamage.toIntOrNull() ?: 0,
        cardEnergy = cardEnergy.toIntOrNull() ?: 0,
        cardHeal = cardHeal.toIntOrNull() ?: 0,
        cardImage = cardImage,
        cardIndesTier = cardIndesTier,
        cardName = cardName,
        cardShield = cardShield.toIntOrNull() ?: 0,
        cardText = cardText.sanitizeCardText(),
        specialGenes = specialGenes,
        cardType = cardType,
        classification = classification.toModel(),
        summon = summon.toModel(),
        tags = tags.split(",").mapNotNull { axieTagToModel(it) }
    )
}

fun AxieOriginSummonDto.toModel(): AxieOriginSummon {
    return AxieOriginSummon(
        name = name,
        className = className,
        hp = hp,
        effect = effect
    )
}

fun AxieOriginClassificationDto.toModel(): AxieOriginClassification {
    return AxieOriginClassification(
        role = role,
        speciality = speciality
    )
}

/**
 * Compares case-insensitively against each DTO constant's value string. It returns null when
 * nothing matches, and the caller removes those nulls with mapNotNull.
 */
fun axieTagToModel(tag: String): AxieOriginCardType? {
    return when (tag.lowercase()) {
        AxieOriginCardTypeDto.Attack.value.lowercase() -> AxieOriginCardType.Attack
        AxieOriginCardTypeDto.Skill.value.lowercase() -> AxieOriginCardType.Skill
        AxieOriginCardTypeDto.Power.value.lowercase() -> AxieOriginCardType.Power
        AxieOriginCardTypeDto.Secret.value.lowercase() -> AxieOriginCardType.Secret
        AxieOriginCardTypeDto.Retain.value.lowercase() -> AxieOriginCardType.Retain
        AxieOriginCardTypeDto.Innate.value.lowercase() -> AxieOriginCardType.Innate
        AxieOriginCardTypeDto.Banish.value.lowercase() -> AxieOriginCardType.Banish
        else -> null
    }
}

/**
 * Removes every character except ASCII letters, digits, spaces and underscores.
 *
 * @return The cleaned text, or an empty string when the text is null.
 */
private fun String?.sanitizeCardText(): String {
    // The regex matches any character outside the allowed set, so "Deal 5 dmg!" becomes "Deal 5
    // dmg" and a null text becomes "".
    val pattern = "[^a-zA-Z0-9 _]".toRegex()
    return pattern.replace(this.orEmpty(), "")
}

/**
 * Only the singular "horn" maps to Horns, so "horns" and any unknown value fall through to Back.
 */
fun axiePartToModel(value: String): AxiePartType {
    return when (value.lowercase()) {
        "back" -> AxiePartType.Back
        "ears" -> AxiePartType.Ears
        "eyes" -> AxiePartType.Eyes
        "horn" -> AxiePartType.Horns
        "tail" -> AxiePartType.Tail
        "mouth" -> AxiePartType.Mouth
        else -> AxiePartType.Back
    }
}

/**
 * Matching ignores case, and any unrecognised class name becomes Reptile.
 */
fun axieClassToModel(axieClass: String): AxieClass {
    return when (axieClass.lowercase()) {
        "aquatic" -> AxieClass.Aquatic
        "bug" -> AxieClass.Bug
        "bird" -> AxieClass.Bird
        "dawn" -> AxieClass.Dawn
        "dusk" -> AxieClass.Dusk
        "mech" -> AxieClass.Mech
        "beast" -> AxieClass.Beast
        "plant" -> AxieClass.Plant
        "reptile" -> AxieClass.Reptile
        else -> AxieClass.Reptile
    }
}
