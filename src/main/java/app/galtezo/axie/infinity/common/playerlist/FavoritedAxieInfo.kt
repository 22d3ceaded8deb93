/*
 * Pairs an axie's basic info with an isOwnerFavorited flag that defaults to false.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics

data class FavoritedAxieInfo(
    val axieInfo: AxieInfoBasics,
    val isOwnerFavorited: Boolean = false
)
