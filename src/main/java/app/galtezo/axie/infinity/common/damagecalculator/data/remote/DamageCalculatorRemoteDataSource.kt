/*
 * Implements the damage calculator data source over the network: the axie and its abilities become
 * a request body, the body is sent through the services, and the reply is mapped back into a
 * domain damage result.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorDataSource
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.models.toDamageCalculatorBody
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.models.toModel
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage

class DamageCalculatorRemoteDataSource(
    private val services: DamageCalculatorServices,
) : DamageCalculatorDataSource {

    override suspend fun calculateDamage(
        axieInfo: DamageCalculatorAxie,
        axieAbilities: List<AxieAbility>,
        isCardSelected: Boolean,
    ): Result<DamageCalculatorAxieDamage> {
        // Body building, the HTTP call and mapping all run inside runCatching, so any error thrown
        // along the way reaches the caller as a failed Result instead of propagating.
        return runCatching {
            services
                .calculateDamage(
                    axieInfo.toDamageCalculatorBody(axieAbilities, isCardSelected),
                )
                .toModel()
        }
    }
}
