/*
 * Shows a collapsible card for picking axies from the player's profile to add to the damage
 * calculator. SearchAxiesFromProfileView reads the optional state from the store and wraps either
 * an empty-profile prompt or the list of selectable axies in ContainerView. ContainerView always
 * shows the header and reveals the body only while the isActive binding is true. In the list,
 * ForEachStore gives each axie its own row store, and a row tap sends a Toggle carrying the
 * parent's nextPosition. The clear and add buttons send their actions to the parent store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxieAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ForEachStore
import com.galtezo.mgframework.compose.architecture.WithViewStore

@Composable
fun SearchAxiesFromProfileView(
    store: Store<SearchAxiesFromProfileState?, SearchAxiesFromProfileAction>,
    isActive: Binding<Boolean>,
    navigateToProfile: () -> Unit,
) = WithViewStore(store) {
    // A background tap writes true into the shared binding, so tapping a collapsed card expands
    // it; nothing here sets it back to false.
    ContainerView(
        isActive = isActive.value,
        onBackgroundClick = { isActive.value = true },
    ) {
        // AxiesOfState is called on each recomposition, so the branch shown follows the store's
        // latest state.
        if (AxiesOfState(state).isEmpty()) {
            EmptyProfileCaseView(navigateToProfile = navigateToProfile)
        } else {
            // Add is enabled as soon as at least one axie is selected; with four axies and none
            // selected, the flag is false.
            FilledProfileCaseView(
                store = store,
                addAxiesEnabled = AxiesOfState(state).any { it.isSelected },
            )
        }
    }
}

/**
 * Wraps the header and a collapsible body in one rounded card; the caller's content runs in the
 * inner column's ColumnScope.
 */
@Composable
private fun ContainerView(
    isActive: Boolean,
    onBackgroundClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background taps only act while the section is collapsed
    val backgroundClickHandler = remember(isActive, onBackgroundClick) {
        {
            // Once the card is active, background taps do nothing, so taps inside the open body do
            // not call the handler again.
            if (!isActive) {
                onBackgroundClick()
            }
        }
    }

    // The clickable modifier comes after padding, so the 16dp inset area also reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = GaltezoColor.neutral85,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp)
            .clickable(onClick = backgroundClickHandler),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderView()
        // Only the body is animated; the header stays in view while the card is collapsed.
        AnimatedVisibility(visible = isActive) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
    }
}

/**
 * Header row with a 24dp axie icon beside a white title and a grey subtitle; it takes no
 * parameters and always shows the same text.
 */
@Composable
private fun HeaderView() =
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberImageResource(MR.images.axie_front),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getStringResource(MR.strings.damageCalculator_SearchAxie_EmptyProfile_Title),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
            Text(
                text = getStringResource(MR.strings.damageCalculator_SearchAxie_EmptyProfile_Message),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp,
                ),
            )
        }
    }

/**
 * Declared on ColumnScope so the button can use align; here it centres within the inner column of
 * ContainerView.
 */
@Composable
internal fun ColumnScope.EmptyProfileCaseView(
    navigateToProfile: () -> Unit,
) {
    Text(
        text = getStringResource(MR.strings.damageCalculator_SearchAxie_EmptyProfile_Description),
        style = GaltezoNunitoNormalTextStyle(color = Color.White, fontSize = 15.sp),
    )
    // The button only calls the navigation callback and sends nothing to the store.
    Button(
        onClick = navigateToProfile,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = GaltezoColor.primaryColor,
        ),
    ) {
        Text(
            text = getStringResource(MR.strings.damageCalculator_SearchAxie_EmptyProfile_Button),
            style = GaltezoNunitoNormalTextStyle(color = GaltezoColor.neutral90, fontSize = 14.sp),
        )
    }
}

/**
 * Lists each axie as its own selectable row, then shows the clear and add controls below the list.
 */
@Composable
internal fun FilledProfileCaseView(
    store: Store<SearchAxiesFromProfileState?, SearchAxiesFromProfileAction>,
    addAxiesEnabled: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The derived store narrows the parent state through AxiesOfState and wraps row actions
        // with PairToSelectableAction, so a row's Toggle goes back to the parent store;
        // PlayerAxieId gives each row its key.
        ForEachStore(
            store = store.derived(
                AxiesOfState,
                PairToSelectableAction,
            ),
            id = PlayerAxieId,
        ) { rowStore ->
            SelectableAxieFromProfileView(
                nextPosition = store.currentState!!.nextPosition,
                store = rowStore,
            )
        }
        // Both callbacks send parent-level actions directly, not through a row store.
        SearchAxieDamageCalculatorClearAndAddAxiesRowView(
            clear = { store.send(SearchAxiesFromProfileAction.ClearSelection) },
            addAxies = { store.send(SearchAxiesFromProfileAction.AddAxies) },
            addAxiesEnabled = addAxiesEnabled,
        )
    }
}

/**
 * One row for one axie. Its width is split by weights 1:2:5:3 out of 11, so the position box gets
 * 1/11, the image 2/11, the name 5/11 and the id label 3/11.
 */
@Composable
fun SelectableAxieFromProfileView(
    nextPosition: Int,
    store: Store<SelectablePlayerAxie, SelectablePlayerAxieAction>,
) = WithViewStore(store) {
    // Tapping anywhere on the row sends Toggle with the position the parent offers next. The store
    // handles it; this view keeps no selection of its own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { send(SelectablePlayerAxieAction.Toggle(nextPosition)) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The aspect ratio of 1 makes the position box square. An unselected box shows a 1dp
        // outline; a selected box drops the outline and is filled with the primary colour.
        Box(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .aspectRatio(1f)
                .weight(1f)
                .border(
                    width = if (!state.isSelected) 1.dp else 0.dp,
                    color = GaltezoColor.axiePositionBorder,
                    shape = RoundedCornerShape(2.dp),
                )
                .background(
                    color = if (state.isSelected) GaltezoColor.primaryColor else Color.Transparent,
                    shape = RoundedCornerShape(3.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (state.isSelected) {
                // If the axie is selected but has no position, the box shows 0.
                Text(
                    text = (state.selectedPosition ?: 0).toString(),
                    style = GaltezoChangaNormalTextStyle(color = GaltezoColor.neutral90, fontSize = 19.sp),
                )
            }
        }
        // An aspect ratio of 1.5 makes the image's height two thirds of its 2/11 share of the
        // width.
        RemoteImage(
            url = state.playerAxie.imageUrl,
            modifier = Modifier
                .aspectRatio(1.5f)
                .weight(2f),
        )
        // Long names are cut to one line with an ellipsis, so all rows keep the same height.
        Text(
            text = state.playerAxie.name,
            modifier = Modifier.weight(5f),
            style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 15.sp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The id label sits at the end of its 3/11 share, so labels line up on the right across
        // rows.
        Box(
            modifier = Modifier.weight(3f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            AxieIdLabelView(
                axieId = state.playerAxie.id,
                axieClass = state.playerAxie.axieClass,
            )
        }
    }
}

/**
 * A small badge showing "#" and the id, on a background in the axie's class colour.
 */
@Composable
private fun AxieIdLabelView(
    axieId: String,
    axieClass: AxieClass,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .background(
            color = axieClass.getClassColor().toComposeColor(),
            shape = RoundedCornerShape(2.dp),
        )
        .padding(horizontal = 2.dp),
    contentAlignment = Alignment.TopStart,
) {
    Text(
        text = "#$axieId",
        style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral85, fontSize = 12.sp),
    )
}

/**
 * A null state with an empty reducer, and the binding fixed at false, so only the collapsed header
 * shows; taps cannot change the constant binding.
 */
@Preview
@Composable
fun SearchAxiesFromProfileView_NonActivePreview() = SearchAxiesFromProfileView(
    store = Store(
        initialState = null,
        reducer = Reducer.empty(),
        environment = Unit,
    ),
    isActive = Binding.constant(false),
    navigateToProfile = {},
)

/**
 * Same null store, but the binding is fixed at true, so the body is shown and which branch appears
 * depends on what AxiesOfState returns for null.
 */
@Preview
@Composable
fun SearchAxiesFromProfileView_ActiveButEmptyProfilePreview() = SearchAxiesFromProfileView(
    store = Store(
        initialState = null,
        reducer = Reducer.empty(),
        environment = Unit,
    ),
    isActive = Binding.constant(true),
    navigateToProfile = {},
)

/**
 * Four copies of one fake axie get ids from the current time plus 0 to 3, so each row has a
 * different id. optional() lifts the reducer to match the nullable state type of the store.
 */
@Preview
@Composable
fun SearchAxiesFromProfileView_Preview() = SearchAxiesFromProfileView(
    store = Store(
        initialState = SearchAxiesFromProfileState(
            axies = List(4) { PlayerAxieObjectMother.plantito.copy(id = (System.currentTimeMillis() + it).toString()) }
                .map { SelectablePlayerAxie(it) },
        ),
        reducer = SearchAxiesFromProfileState.reducer.optional(),
        environment = Unit,
    ),
    isActive = Binding.constant(true),
    navigateToProfile = {},
)
