/*
 * Maps the card transfer object into the domain damage model, turning the class string into an
 * AxieClass through fromString.
 */
@file:JvmName("DamageCalculatorCardDtoKt")

package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.remote.models.fromString
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

/**
 * A null applyBonusDamage becomes false, while attackMultiplier stays nullable and both damage
 * lists are passed on as they are.
 */
fun DamageCalculatorCardDto.toModel() =
    DamageCalculatorCardDamage(
        id,
        name,
        AxieClass.fromString(cardClass),
        damage,
        damageBonus,
        attackMultiplier,
        applyBonusDamage ?: false
    )
