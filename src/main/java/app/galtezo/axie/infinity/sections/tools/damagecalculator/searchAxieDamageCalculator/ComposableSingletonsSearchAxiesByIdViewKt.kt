/*
 * Provides two reusable composable lambdas for axie-by-id searching. One draws a list row for a
 * store it is given. The other draws the id text field, whose value and clear action are wired to
 * the current store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.home.profile.emptyProfile.AxieTextField

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

internal object ComposableSingletonsSearchAxiesByIdViewKt {
    /**
     * Receives the row's store as a parameter rather than capturing it, so one shared lambda
     * serves every row.
     */
    val axieByIdRow: @Composable (Store<AxieByIdState, AxieByIdAction>) -> Unit = { rowStore ->
        SearchAxieByIdListView(rowStore)
    }

    /**
     * Runs with a ViewStore receiver. The binding reads state.input and turns each edit into
     * ChangeInput, while the clear callback sends ClearInput.
     */
    val axieIdField: @Composable ViewStore<AxieByIdState, AxieByIdAction>.() -> Unit = {
        AxieTextField(
            binding(
                { it.input },
                { input -> AxieByIdAction.ChangeInput(input) }
            ),
            state.axieById,
            GaltezoColor.neutral90,
            { send(AxieByIdAction.ClearInput) }
        )
    }
}
