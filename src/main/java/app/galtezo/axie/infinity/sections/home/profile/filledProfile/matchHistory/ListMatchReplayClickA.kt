/*
 * Binds one match to a replay callback so a no-argument click can trigger it.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import app.galtezo.axie.infinity.common.matches.Match

internal class ListMatchReplayClickA(
	private val onClickReplay: (Match) -> Unit,
	private val match: Match,
) : () -> Unit {
	override fun invoke() {
		onClickReplay(match)
	}
}
