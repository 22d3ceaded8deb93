/*
 * Wraps an open-filters-sheet callback as a function object that forwards every call unchanged.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

internal class OpenFiltersSheetAction(private val onOpenFiltersSheet: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onOpenFiltersSheet()
    }
}
