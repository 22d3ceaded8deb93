/*
 * Turns an AxieClass into the damage calculator class DTO by mapping each of the nine subclasses
 * to a fixed capitalised name. toDamageCalculatorClass relies on getTypeName for that name.
 */
@file:JvmName("DamageCalculatorAxieClassDtoKt")

package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

internal fun AxieClass.toDamageCalculatorClass() =
    DamageCalculatorAxieClassDto(getTypeName())

/**
 * Has no else branch, so a new AxieClass subtype will not compile here until it is given a name.
 */
internal fun AxieClass.getTypeName() = when (this) {
    is AxieClass.Aquatic -> "Aquatic"
    is AxieClass.Beast -> "Beast"
    is AxieClass.Bird -> "Bird"
    is AxieClass.Bug -> "Bug"
    is AxieClass.Plant -> "Plant"
    is AxieClass.Reptile -> "Reptile"
    is AxieClass.Dawn -> "Dawn"
    is AxieClass.Dusk -> "Dusk"
    is AxieClass.Mech -> "Mech"
}
