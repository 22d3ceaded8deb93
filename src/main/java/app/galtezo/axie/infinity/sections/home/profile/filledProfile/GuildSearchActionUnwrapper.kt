/*
 * Turns a profile action back into a guild search action, which is the unwrapping side of the
 * guild search prism.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal object GuildSearchActionUnwrapper : (FilledProfileAction) -> GuildSearchAction? {

    override operator fun invoke(filledProfileAction: FilledProfileAction): GuildSearchAction? {
        // Any action other than GuildSearch yields null.
        return (filledProfileAction as? FilledProfileAction.GuildSearch)?.action
    }
}
