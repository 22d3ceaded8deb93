/*
 * Maps a boolean from the UI onto profile actions, sending OpenGuildSearch to the view store for
 * true and CloseGuildSearch for false.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class GuildSearchToggle(
    private val viewStore: ViewStore<FilledProfileState, FilledProfileAction>
) : (Boolean) -> Unit {

    /**
     * Each call sends one action, even if the value matches the previous call.
     */
    override operator fun invoke(value: Boolean) {
        if (value) {
            viewStore.send(FilledProfileAction.OpenGuildSearch)
        } else {
            viewStore.send(FilledProfileAction.CloseGuildSearch)
        }
    }
}
