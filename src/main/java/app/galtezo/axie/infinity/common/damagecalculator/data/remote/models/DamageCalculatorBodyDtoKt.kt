/*
 * Builds the damage calculator request body from a DamageCalculatorAxie. The name is copied, the
 * class and stats are converted by helpers, and the abilities come either from the list passed in
 * or from existing damage cards, depending on the card-select flag.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

internal fun DamageCalculatorAxie.toDamageCalculatorBody(
    axieAbilities: List<AxieAbility>,
    isCardSelect: Boolean
): DamageCalculatorBodyDto {
    val name = info.axieName
    val axieClass = info.axieClass.toDamageCalculatorClass()
    val stats = info.stats.toDamageCalculatorStat()
    // In card-select mode, the passed abilities are sent as they are and any existing damage cards
    // are ignored.
    val abilities = if (isCardSelect) {
        axieAbilities.map { it.toDamageCalculatorAxieAbilityDto() }
    } else {
        // Otherwise, each existing damage card is converted with the passed abilities available.
        // If damage or its cards is null, the plain ability list is used instead.
        damage?.cards
            ?.map { damageCard -> damageCard.toDamageCalculatorAxieAbilityDto(axieAbilities) }
            ?: axieAbilities.map { it.toDamageCalculatorAxieAbilityDto() }
    }
    return DamageCalculatorBodyDto(name, axieClass, stats, abilities)
}

/**
 * Fixed keys; hp is sent under "health", followed by morale, speed and skill in that order.
 */
internal fun AxieStats.toDamageCalculatorStat(): List<DamageCalculatorStatDto> {
    return listOf(
        DamageCalculatorStatDto("health", hp),
        DamageCalculatorStatDto("morale", morale),
        DamageCalculatorStatDto("speed", speed),
        DamageCalculatorStatDto("skill", skill)
    )
}
