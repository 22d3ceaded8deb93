/*
 * Pairs an axie ability with how many times it is currently selected.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility

data class DamageCalculatorAxieAbility(
    val ability: AxieAbility,
    val selectedCount: Int
)
