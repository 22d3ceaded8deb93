/*
 * Which side surrendered; both Arena and Adventure store it as nullable.
 */
package app.galtezo.axie.infinity.common.matches

enum class MatchSurrender {
	USER,
	ENEMY,
}
