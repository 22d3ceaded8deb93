/*
 * Builds DamageCalculatorAxieAbilityDto values in two ways: from a calculator card entry, copying
 * the stats of the ability with the same name while keeping the entry's own multiplier and bonus
 * flag, or from a bare AxieAbility with fixed defaults for those two fields.
 */
@file:JvmName("DamageCalculatorAxieAbilityDtoKt")

package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

fun DamageCalculatorCardDamage.toDamageCalculatorAxieAbilityDto(abilities: List<AxieAbility>): DamageCalculatorAxieAbilityDto {
    // first throws NoSuchElementException when no ability has this name; if several share the
    // name, the earliest in the list wins.
    val axieAbility = abilities.first { it.name == name }
    return DamageCalculatorAxieAbilityDto(
        name = axieAbility.name,
        description = axieAbility.description,
        defaultAttack = axieAbility.defaultAttack,
        defaultDefense = axieAbility.defaultDefense,
        defaultEnergy = axieAbility.defaultEnergy,
        expectType = axieAbility.expectType,
        cardClass = axieAbility.cardClass,
        attackMultiplier = attackMultiplier,
        applyBonusDamage = applyBonusDamage
    )
}

/**
 * Fills the two calculator fields with 0 and false instead of leaving them null.
 */
fun AxieAbility.toDamageCalculatorAxieAbilityDto(): DamageCalculatorAxieAbilityDto {
    return DamageCalculatorAxieAbilityDto(
        name = name,
        description = description,
        defaultAttack = defaultAttack,
        defaultDefense = defaultDefense,
        defaultEnergy = defaultEnergy,
        expectType = expectType,
        cardClass = cardClass,
        attackMultiplier = 0,
        applyBonusDamage = false
    )
}
