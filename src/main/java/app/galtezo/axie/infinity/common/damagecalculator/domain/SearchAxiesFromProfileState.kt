/*
 * Holds the selectable profile axies and exposes a lens to read and replace that list inside
 * reducers.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import com.galtezo.mgframework.architecture.Lens

data class SearchAxiesFromProfileState(
    val axies: List<SelectablePlayerAxie>
) {
    /**
     * One past the highest pick, with unselected axies counted as 0, so it is 1 when nothing is
     * picked.
     */
    val nextPosition: Int
        get() = axies.maxOf { it.selectedPosition ?: 0 } + 1

    companion object {
        val axies: Lens<SearchAxiesFromProfileState, List<SelectablePlayerAxie>>
            get() = Lens(
                get = { it?.axies ?: emptyList() },
                set = { state, focus -> state.copy(axies = focus) }
            )
    }
}
