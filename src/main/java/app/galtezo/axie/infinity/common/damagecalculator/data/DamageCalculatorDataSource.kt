/*
 * Declares a suspending contract that computes damage for one damage-calculator axie from its
 * ability list, with the outcome wrapped in a Result.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage

public interface DamageCalculatorDataSource {
    suspend fun calculateDamage(axieInfo: DamageCalculatorAxie, axieAbilities: List<AxieAbility>, isCardSelect: Boolean): Result<DamageCalculatorAxieDamage>
}
