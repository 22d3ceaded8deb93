/*
 * Wraps a guild search action in the profile's GuildSearch action, the reverse of
 * GuildSearchActionUnwrapper, so together they form a prism.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal object GuildSearchActionWrapper : (GuildSearchAction) -> FilledProfileAction {
    override operator fun invoke(value: GuildSearchAction): FilledProfileAction {
        return FilledProfileAction.GuildSearch(
            value
        )
    }
}
