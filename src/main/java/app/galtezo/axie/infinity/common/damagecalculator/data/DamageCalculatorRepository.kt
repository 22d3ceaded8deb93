/*
 * Forwards each damage request unchanged to one injected data source and returns its Result as is,
 * with no caching, mapping or added error handling.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage

public class DamageCalculatorRepository(private val remoteDataSource: DamageCalculatorDataSource) {

    /**
     * isCardSelect passes through untouched; its meaning is left to the data source.
     */
    public suspend fun fetchAxieDamage(axieInfo: DamageCalculatorAxie, axieAbilities: List<AxieAbility>, isCardSelect: Boolean): Result<DamageCalculatorAxieDamage> {
        return this.remoteDataSource.calculateDamage(axieInfo, axieAbilities, isCardSelect)
    }
}
