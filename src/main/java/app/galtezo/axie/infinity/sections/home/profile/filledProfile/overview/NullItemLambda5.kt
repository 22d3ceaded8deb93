/*
 * Function object that returns null for every item it is given.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

object NullItemLambda5 : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
