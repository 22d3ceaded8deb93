/*
 * Defines the JSON shape of an Origin card from a remote source and maps it to the domain card
 * model. Mapping parses numeric strings, strips punctuation from the card text and turns the
 * comma-separated tags string into known card types. Nested classification and summon DTOs are
 * converted through their own mappers.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.galtezo.axie.infinity.common.axie.data.remote.models.axieClassToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axiePartToModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginClassification
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginSummon

/**
 * The JSON key "class" fills axieClass. If classification or summon is absent,
 * kotlinx.serialization uses the defaults: empty strings or all-null fields.
 */
@Serializable
data class AxieOriginCardDto(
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
    val classification: AxieOriginClassificationDto = AxieOriginClassificationDto("", ""),
    val summon: AxieOriginSummonDto = AxieOriginSummonDto(null, null, null, null),
    val tags: String,
)

// Keeps only letters, digits, spaces and underscores
private fun String?.sanitizeCardText(): String {
    val pattern = "[^a-zA-Z0-9 _]"
    val regex = Regex(pattern)
    /**
     * A null card text becomes an empty string, so "Deal 5 dmg!" gives "Deal 5 dmg" and null gives
     * "".
     */
    return regex.replace(this.orEmpty(), "")
}

/**
 * Matching ignores case, so "ATTACK" and "attack" both give Attack. Spaces are not trimmed, so "
 * Skill" and any unknown tag give null.
 */
fun axieTagToModel(tag: String): AxieOriginCardType? {
    return when (tag.lowercase()) {
        AxieOriginCardTypeDto.Attack.value.lowercase() -> {
            AxieOriginCardType.Attack
        }

        AxieOriginCardTypeDto.Skill.value.lowercase() -> {
            AxieOriginCardType.Skill
        }

        AxieOriginCardTypeDto.Power.value.lowercase() -> {
            AxieOriginCardType.Power
        }

        AxieOriginCardTypeDto.Secret.value.lowercase() -> {
            AxieOriginCardType.Secret
        }

        AxieOriginCardTypeDto.Retain.value.lowercase() -> {
            AxieOriginCardType.Retain
        }

        AxieOriginCardTypeDto.Innate.value.lowercase() -> {
            AxieOriginCardType.Innate
        }

        AxieOriginCardTypeDto.Banish.value.lowercase() -> {
            AxieOriginCardType.Banish
        }

        else -> null
    }
}

/**
 * Damage, energy, heal and shield fall back to 0 when not an integer, so "3" gives 3 but "" or
 * "3.5" give 0. Tags such as "Attack,Foo,Banish" become [Attack, Banish] because unknown entries
 * are dropped by mapNotNull.
 */
fun AxieOriginCardDto.toModel(): AxieOriginCard {
    return AxieOriginCard(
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
        tags = tags.split(",").mapNotNull { tagString ->
            axieTagToModel(tagString)
        },
    )
}

/**
 * Role and speciality are passed through unchanged.
 */
fun AxieOriginClassificationDto.toModel(): AxieOriginClassification {
    return AxieOriginClassification(role, speciality)
}

fun AxieOriginSummonDto.toModel(): AxieOriginSummon {
    return AxieOriginSummon(name, className, hp, effect)
}
