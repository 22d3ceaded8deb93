/*
 * Builds the serializable stat form from an AxieStat, copying its name and value as they are.
 */
@file:JvmName("DamageCalculatorStatDtoKt")

package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieStat

internal fun AxieStat.toDamageCalculatorStat(): DamageCalculatorStatDto = DamageCalculatorStatDto(
    name = name,
    value = value,
)
