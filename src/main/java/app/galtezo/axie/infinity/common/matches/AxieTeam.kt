/*
 * Immutable team data: an id, a user name and its axies, each with an image, a level and a nested
 * class that has an icon URL and a name.
 */
package app.galtezo.axie.infinity.common.matches

data class AxieTeam(
	val id: String,
	val userName: String,
	val axies: List<Axie>,
) {
	data class Axie(
		val id: String,
		val imageURL: String,
		val axieClass: AxieClass,
		val level: Int
	) {
		data class AxieClass(
			val iconURL: String,
			val name: String,
		)
	}
}
