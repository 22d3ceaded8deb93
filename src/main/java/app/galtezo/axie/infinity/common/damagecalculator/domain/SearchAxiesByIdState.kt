/*
 * Holds the search screen's state as a list of per-slot AxieByIdState values and defines two
 * reducers. The per-slot reducer trims the typed input and starts a debounced environment search.
 * It then turns the search result or error into an AxieByIdResource. The parent reducer applies
 * the per-slot reducer to the slot list with forEach, keyed by identifier and routed through the
 * lens and the prism. It combines that with a reducer that turns ClearSelection into one
 * ClearInput per slot.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.axie.data.AxieByIdError
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.utils.identity
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.debounce
import com.galtezo.mgframework.architecture.eraseToEffect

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

val AxieByIdState.Companion.reducer: Reducer<AxieByIdState, AxieByIdAction, AxieByIdEnvironment>
    get() = Reducer { state, action, env ->
        when (action) {
            // Resets only the resource and the input and keeps the slot's other fields.
            AxieByIdAction.ClearInput -> withNoEffect(
                state.copy(
                    axieById = AxieByIdResource.Idle,
                    input = ""
                )
            )
            is AxieByIdAction.ChangeInput -> {
                // Trimming means whitespace-only input such as "  " counts as empty.
                val text = action.input.trim()
                if (text.isEmpty())
                    // Empty input rebuilds a default slot that keeps only its identifier, and no
                    // search is emitted.
                    withNoEffect(AxieByIdState(identifier = state.identifier))
                else
                    withEffect(state.copy(input = text), Effect(AxieByIdAction.FetchAxieById))
            }
            // Debounced under a per-slot "FetchAxieById" key so rapid input changes only trigger the latest search
            is AxieByIdAction.FetchAxieById -> withEffect(
                state.copy(axieById = AxieByIdResource.Loading),
                env.searchAxieById(state.input)
                    .debounce("FetchAxieById${state.identifier}", 300L, ioScheduler)
                    .map { AxieByIdAction.AxieByIdSuccess(it) as AxieByIdAction }
                    .catch { err -> AxieByIdAction.AxieByIdError(err) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .eraseToEffect()
            )
            is AxieByIdAction.AxieByIdSuccess -> withNoEffect(
                if (state.input.isEmpty()) state
                else state.copy(
                    axieById = AxieByIdResource.Loaded(action.axie)
                )
            )
            is AxieByIdAction.AxieByIdError -> {
                // A result that arrives after the input was cleared leaves the slot unchanged, so
                // a stale search cannot overwrite the reset. The success branch applies the same
                // check.
                if (state.input.isEmpty())
                    withNoEffect(state)
                else if (action.error is AxieByIdError.NotFoundError)
                    withNoEffect(state.copy(axieById = AxieByIdResource.NotFoundError))
                else {
                    withNoEffect(state.copy(axieById = AxieByIdResource.UnknownError))
                }
            }
        }
    }

val SearchAxiesByIdState.Companion.reducer: Reducer<SearchAxiesByIdState, SearchAxiesByIdAction, SearchAxiesByIdEnvironment>
    get() {

        // The identity environment mapping works because SearchAxiesByIdEnvironment extends
        // AxieByIdEnvironment.
        val axieReducer = AxieByIdState.reducer.forEach(
            { it.identifier },
            SearchAxiesByIdState.axiesById,
            SearchAxiesByIdAction.axiesById,
            ::identity,
        )

        val axiesReducer = Reducer<SearchAxiesByIdState, SearchAxiesByIdAction, SearchAxiesByIdEnvironment> { state, action, env ->
            when (action) {
                is SearchAxiesByIdAction.AxieById -> {
                    // The slot's state changes in axieReducer, not in this branch.
                    withNoEffect(state)
                }
                // State stays unchanged here; for three slots this emits three AxieById(id,
                // ClearInput) actions, which axieReducer then handles.
                SearchAxiesByIdAction.ClearSelection -> withEffect(
                    state,
                    Effect.merge(
                        *state.axiesByid.map { Effect(SearchAxiesByIdAction.AxieById(it.identifier, AxieByIdAction.ClearInput)) }.toTypedArray()
                    )
                )
                // AddAxies leaves the state as it is and emits no effect.
                SearchAxiesByIdAction.AddAxies -> withNoEffect(state)
            }
        }

        // Each action runs through both reducers in turn.
        return Reducer.combine(
            axiesReducer,
            axieReducer
        )
    }
