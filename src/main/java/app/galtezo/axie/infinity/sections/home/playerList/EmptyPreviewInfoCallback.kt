/*
 * Supplies a PlayerInfo callback that ignores the info it receives and does nothing.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

internal object EmptyPreviewInfoCallback : (PlayerInfo) -> Unit {
  override operator fun invoke(info: PlayerInfo) {}
}
