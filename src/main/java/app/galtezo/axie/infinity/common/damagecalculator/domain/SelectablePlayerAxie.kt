/*
 * Pairs a player's axie with an optional pick position, where a null position means the axie is
 * not selected.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

data class SelectablePlayerAxie(
    val playerAxie: PlayerAxie,
    val selectedPosition: Int? = null
) {
    val isSelected: Boolean
        get() = selectedPosition != null

    companion object
}
