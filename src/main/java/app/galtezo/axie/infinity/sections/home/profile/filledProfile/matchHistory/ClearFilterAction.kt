/*
 * Wraps a clear-filter callback as a no-argument function object that forwards each call.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

internal class ClearFilterAction(private val onClearFilter: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onClearFilter()
    }
}
