/*
 * Confirms the guild-deletion dialog: it clears the shared dialog flag, then, if a guild was
 * given, sends a DeletePlayerGuild action carrying the player's wallet address and that guild.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

internal class ConfirmDeleteGuildAction(
  private val guild: AxieGuild?,
  private val store: Store<FilledProfileState, FilledProfileAction>,
  private val withViewStore: ViewStore<FilledProfileState, FilledProfileAction>,
  private val deleteGuildStateDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // The flag is cleared before the null check, so the dialog closes even when guild is null and
    // nothing is sent.
    deleteGuildStateDelegate.value  = false
    // The wallet address is read from the view store's state at click time.
    guild?.let { tmp0_it ->
      store.send(FilledProfileAction.DeletePlayerGuild(withViewStore.state.playerInfo.walletAddress, tmp0_it))
    }
  }
}
