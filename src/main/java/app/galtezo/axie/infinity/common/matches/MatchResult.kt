/*
 * The three match outcomes, each mapped to a display string in getStringResource.
 */
package app.galtezo.axie.infinity.common.matches

enum class MatchResult {
	VICTORY,
	DEFEAT,
	DRAW,
}
