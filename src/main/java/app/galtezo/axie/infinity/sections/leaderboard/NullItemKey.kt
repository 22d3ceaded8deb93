/*
 * Maps any item, null included, to a null key.
 */
package app.galtezo.axie.infinity.sections.leaderboard

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
