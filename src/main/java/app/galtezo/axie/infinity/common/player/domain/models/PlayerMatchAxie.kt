/*
 * Pairs one axie's numeric id with its AxieClass for match listings.
 */
package app.galtezo.axie.infinity.common.player.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

data class PlayerMatchAxie(
        val axieId: Int,
        val axieClass: AxieClass
)
