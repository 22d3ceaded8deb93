/*
 * Rating change as three stored ints; delta is passed in as given, not computed from old and new.
 */
package app.galtezo.axie.infinity.common.matches

data class EloChange(
	val old: Int,
	val new: Int,
	val delta: Int
)
