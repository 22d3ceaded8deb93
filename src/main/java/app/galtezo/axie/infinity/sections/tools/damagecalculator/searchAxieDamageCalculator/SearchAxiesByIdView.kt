/*
 * Renders a card where the user enters axie ids, watches each lookup, and then clears the list or
 * adds the found axies. SearchAxiesByIdView reads the parent store, scopes it down to one child
 * store per entry of the axie-by-id list, and hands each child store to SearchAxieByIdListView.
 * Its two buttons send ClearSelection and AddAxies back to the parent store. Whether the card is
 * open is kept outside the store, in the isActive binding: a click on the card flips it, and it
 * drives the animated body. Two previews build stores, one with an empty reducer and one with the
 * real reducer and a fake environment.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdState
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother

import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ForEachStore
import com.galtezo.mgframework.compose.architecture.WithViewStore

@Composable
fun SearchAxiesByIdView(
    store: Store<SearchAxiesByIdState, SearchAxiesByIdAction>,
    isActive: Binding<Boolean>,
) {
    // WithViewStore gives the body below access to state and send for this store, which the
    // buttons and the enabled flag use.
    WithViewStore(store = store) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = GaltezoColor.neutral85,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(16.dp)
                .clickable {
                    // A tap anywhere on the card, header included, flips the binding, so whoever
                    // owns the binding sees the new value.
                    isActive.value = !isActive.value
                },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderView()
            // The id rows and buttons show only while the binding is true, while HeaderView stays
            // visible either way.
            AnimatedVisibility(isActive.value) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each entry gets its own store scoped from the parent. It reads state
                        // through the axiesById getter and embeds child actions back into parent
                        // actions, so the parent reducer handles them. Entries are keyed by
                        // identifier, so identifiers must be unique for each row to stay tied to
                        // its own store across recompositions.
                        ForEachStore(
                            store.scope(
                                toLocalState = SearchAxiesByIdState.axiesById.get,
                                fromLocalAction = SearchAxiesByIdAction.axiesById.embed,
                            ),
                            id = { it.identifier },
                        ) { store ->
                            SearchAxieByIdListView(store)
                        }
                    }
                    // The add button is enabled only as enabledButton below decides, and clear is
                    // always enabled.
                    SearchAxieDamageCalculatorClearAndAddAxiesRowView(
                        clear = { send(SearchAxiesByIdAction.ClearSelection) },
                        addAxies = { send(SearchAxiesByIdAction.AddAxies) },
                        addAxiesEnabled = state.axiesByid.enabledButton,
                    )
                }
            }
        }
    }
}

/**
 * True only when no entry is still loading and at least one has loaded. For example, [Loaded,
 * Loading] gives false, and [Loaded, any non-loading state] gives true. An empty list gives false,
 * because any finds no match.
 */
private val List<AxieByIdState>.enabledButton: Boolean
    get() {
        val isSomeAxieNotLoading = none { it.axieById is AxieByIdResource.Loading }
        val isOneAxieDone = any { it.axieById is AxieByIdResource.Loaded }
        return isSomeAxieNotLoading && isOneAxieDone
    }

@Composable
private fun HeaderView() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberImageResource(MR.images.axie_front),
            contentDescription = null, // decorative element
            modifier = Modifier.size(24.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getStringResource(MR.strings.damageCalculator_SearchAxie_FetchId_Title),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
            Text(
                text = getStringResource(MR.strings.damageCalculator_SearchAxie_FetchId_Message),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp,
                ),
            )
        }
    }
}

/**
 * Called once per entry by the ForEachStore in SearchAxiesByIdView, each time with that entry's
 * scoped store.
 */
@Composable
internal fun SearchAxieByIdListView(
    store: Store<AxieByIdState, AxieByIdAction>,
) {
    // Each row is the axie id field bound to its input, marked by the lookup's progress.
    WithViewStore(store = store, content = ComposableSingletonsSearchAxiesByIdViewKt.axieIdField)
}

@Preview
@Composable
fun SearchAxiesByIdView_NonActivePreview() {
    // The empty reducer makes every action a no-op, and the constant false binding keeps the body
    // collapsed, so only the header shows.
    SearchAxiesByIdView(
        store = Store(
            initialState = SearchAxiesByIdState(),
            reducer = Reducer.empty<SearchAxiesByIdState, SearchAxiesByIdAction, Unit>(),
            environment = Unit,
        ),
        isActive = Binding.constant(false),
    )
}

@Preview
@Composable
fun SearchAxiesByIdView_Preview() {
    // The real reducer runs here, and the fake environment answers every lookup at once with the
    // same fixture axie, whatever id is typed.
    SearchAxiesByIdView(
        store = Store(
            initialState = SearchAxiesByIdState(),
            reducer = SearchAxiesByIdState.reducer,
            environment = object : SearchAxiesByIdEnvironment {
                override fun searchAxieById(axieId: String): Effect<AxieInfo> {
                    return Effect(AxieInfoObjectMother.plantito)
                }
            },
        ),
        isActive = Binding.constant(true),
    )
}
