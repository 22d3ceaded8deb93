/*
 * Selector that ignores its argument and always returns null.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

internal object NullSelector : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
