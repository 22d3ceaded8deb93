/*
 * Maps decoded origin-card storage objects, with their nested classification and summon parts, to
 * domain models. Numeric fields stored as text are parsed to integers, the card text is filtered,
 * and the comma-separated tag string becomes a list of known card types.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginClassification
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginSummon

internal fun AxieOriginCardDbo.toModel(): AxieOriginCard {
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
        cardText = sanitizeCardText(cardText),
        specialGenes = specialGenes,
        cardType = cardType,
        classification = classification.toModel(),
        summon = summon.toModel(),
        tags = tags
            .split(",")
            .mapNotNull { axieTagToModel(it) }
    )
}

internal fun AxieOriginClassificationDbo.toModel(): AxieOriginClassification {
    return AxieOriginClassification(
        role = role,
        speciality = speciality
    )
}

internal fun AxieOriginSummonDbo.toModel(): AxieOriginSummon {
    return AxieOriginSummon(
        name = name,
        className = className,
        hp = hp,
        effect = effect
    )
}

/**
 * Tags are lowercased but not trimmed, so "attack,Skill" gives Attack and Skill while " skill"
 * matches nothing. Unmatched tags return null and mapNotNull drops them from the card's list.
 */
internal fun axieTagToModel(tag: String): AxieOriginCardType? = when (tag.lowercase()) {
    AxieOriginCardTypeDbo.Attack.value.lowercase() -> AxieOriginCardType.Attack
    AxieOriginCardTypeDbo.Skill.value.lowercase() -> AxieOriginCardType.Skill
    AxieOriginCardTypeDbo.Power.value.lowercase() -> AxieOriginCardType.Power
    AxieOriginCardTypeDbo.Secret.value.lowercase() -> AxieOriginCardType.Secret
    AxieOriginCardTypeDbo.Retain.value.lowercase() -> AxieOriginCardType.Retain
    AxieOriginCardTypeDbo.Innate.value.lowercase() -> AxieOriginCardType.Innate
    AxieOriginCardTypeDbo.Banish.value.lowercase() -> AxieOriginCardType.Banish
    else -> null
}

// Keeps only letters, digits, spaces and underscores
private fun sanitizeCardText(text: String?): String {
    // Null text becomes empty first, and "Deal 3 damage." becomes "Deal 3 damage".
    return text.orEmpty().replace("""[^a-zA-Z0-9 _]""".toRegex(), "")
}
