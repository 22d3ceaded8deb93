/*
 * Content-type function that returns null for any item, so all items share one type.
 */
package app.galtezo.axie.infinity.sections.home.playerList

private object FavoritePlayersListNoContentType : (Any?) -> Nothing? {

    override operator fun invoke(item: Any?): Nothing? = null
}
