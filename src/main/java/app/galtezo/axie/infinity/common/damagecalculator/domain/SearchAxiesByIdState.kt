package app.galtezo.axie.infinity.common.damagecalculator.domain

import com.galtezo.mgframework.architecture.Lens

data class SearchAxiesByIdState(
    val axiesByid: List<AxieByIdState> = List(3) { index -> AxieByIdState(index) }
) {
    companion object {
        val axiesById: Lens<SearchAxiesByIdState, List<AxieByIdState>>
            get() = Lens(
                { it.axiesByid },
                { state, newAxiesByid -> state.copy(axiesByid = newAxiesByid) }
            )
    }
}
