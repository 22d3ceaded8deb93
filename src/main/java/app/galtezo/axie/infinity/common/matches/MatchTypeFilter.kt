/*
 * One payload-free constant for each of the two MatchType subclasses.
 */
package app.galtezo.axie.infinity.common.matches

enum class MatchTypeFilter {
	ARENA,
	ADVENTURE,
}
