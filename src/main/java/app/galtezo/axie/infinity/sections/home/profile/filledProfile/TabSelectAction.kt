package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import com.galtezo.mgframework.compose.architecture.Binding

internal class TabSelectAction(
    private val index: Int,
    tabIndexDelegate: Binding<Int>
) : () -> Unit {

    // Writes go through the binding that backs the selected tab index
    private var tabIndex: Int by tabIndexDelegate

    /**
     * Selects this tab by writing its own index into the shared binding.
     */
    override operator fun invoke() {
        tabIndex = index
    }
}
