/*
 * Sealed set of match kinds with kind-specific payloads: Arena holds wallets, the enemy team and a
 * rating change, and Adventure holds level, scene progress and experience.
 */
package app.galtezo.axie.infinity.common.matches

sealed class MatchType {
	data class Arena(
		val userWallets: UserWallets,
		val enemyTeam: AxieTeam,
		val eloChange: EloChange,
		val surrender: MatchSurrender?
	) : MatchType()

	data class Adventure(
		val level: Int,
		val scenes: Int,
		val lastScene: Int,
		val experienceGained: Int,
		val surrender: MatchSurrender?,
	) : MatchType()
}
