/*
 * Wraps PlayerMatch entries into one value; the list may be empty.
 */
package app.galtezo.axie.infinity.common.player.domain.models

data class PlayerMatchList(
        val matches: List<PlayerMatch>
)
