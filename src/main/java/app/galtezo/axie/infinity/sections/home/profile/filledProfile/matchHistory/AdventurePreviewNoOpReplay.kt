/*
 * Replay handler for adventure previews that accepts a match and does nothing.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import app.galtezo.axie.infinity.common.matches.Match

internal object AdventurePreviewNoOpReplay : (Match) -> Unit {
	override fun invoke(p1: Match) = Unit
}
