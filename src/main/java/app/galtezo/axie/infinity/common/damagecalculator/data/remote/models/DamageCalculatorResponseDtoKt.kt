/*
 * Turns a decoded damage response into the domain damage model, passing the three integer lists
 * through unchanged.
 */
@file:JvmName("DamageCalculatorResponseDtoKt")

package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage

/**
 * Cards convert one by one through map, which keeps their order and count, so an empty list stays
 * empty.
 */
internal fun DamageCalculatorResponseDto.toModel(): DamageCalculatorAxieDamage =
    DamageCalculatorAxieDamage(
        total = total,
        totalBonus = totalBonus,
        totalV2 = totalV2,
        cards = cards.map(DamageCalculatorCardDto::toModel),
    )
