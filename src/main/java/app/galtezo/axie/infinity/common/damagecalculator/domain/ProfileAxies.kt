/*
 * Models where profile axies come from: either no profile is linked, or a linked profile whose
 * axie list is wrapped in a Resource.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.utils.Resource

sealed class ProfileAxies {
    object ProfileNotLinked : ProfileAxies()

    data class Linked(
        val axies: Resource<List<PlayerAxieBasics>>
    ) : ProfileAxies()
}
