/*
 * Full record of one axie: the shared basics plus class, breeding, stats, parts and abilities.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieInfo(
    override val axieName: String,
    override val owner: String,
    override val ownerName: String,
    override val axieId: String,
    override val parentsIds: List<String>,
    val axieClass: AxieClass,
    override val axieImageURL: String,
    val breedInfo: AxieBreedInfo,
    val stats: AxieStats,
    val parts: List<AxiePart>,
    val abilities: List<AxieAbility>,
    val originAbilities: List<AxieOriginAbility>
) : AxieInfoBasics {
    /**
     * Set once on construction; as a body property it is ignored by equals, hashCode and copy.
     */
    val potentialPoints: List<AxiePotentialPoints> = getPotentialPoints()
}
