/*
 * Describes an axie for the damage calculator, covering identity, class, image, breed info, stats,
 * parts and abilities with selection counts, and derives the energy those selections cost.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats

data class DamageCalculatorAxieInfo(
    val axieName: String,
    val axieId: String,
    val axieClass: AxieClass,
    val axieImageURL: String,
    val breedInfo: AxieBreedInfo,
    val stats: AxieStats,
    val parts: List<AxiePart>,
    val abilities: List<DamageCalculatorAxieAbility>
) {
    /**
     * Multiplies each selected ability's energy by its count and sums the results, so two picks of
     * a 1-energy ability plus one of a 2-energy ability give 4; with nothing selected it is 0.
     */
    val totalEnergy: Int
        get() {
            return abilities
                .filter { it.selectedCount > 0 }
                .sumOf { it.ability.defaultEnergy * it.selectedCount }
        }
}
