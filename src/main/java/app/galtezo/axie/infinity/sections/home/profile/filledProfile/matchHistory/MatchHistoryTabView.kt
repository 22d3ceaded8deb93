/*
 * Renders the match history tab of a filled profile as a lazy column driven by a Store of
 * MatchesListState and MatchesListAction. The public MatchHistoryTabView reads the bottom sheet
 * navigator from composition. It passes the private overload a callback that opens
 * MatchHistorySelectFilterBottomSheet, fully expanded, with the same store instance. The private
 * overload wraps the list in WithViewStore and lets MatchHistoryLazyListContent fill the list
 * scope. Two internal composables draw the filter button and an error card, and a preview builds
 * an in-memory store from fake matches.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.FakeMatchObjectMother

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

/**
 * This is the entry point for callers that only have a store. Wiring the filter sheet here lets
 * the preview call the private overload with a plain lambda and no navigator.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun MatchHistoryTabView(
    store: Store<MatchesListState, MatchesListAction>,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    modifier: Modifier = Modifier
) {
    // The navigator is captured when the view is composed, and show runs only when the callback is
    // invoked. The sheet receives this same store object, not a copy.
    val navigator = LocalBottomSheetNavigator.current
    MatchHistoryTabView(
        store = store,
        onOpenFiltersSheet = {
            navigator.show(MatchHistorySelectFilterBottomSheet(store), ModalBottomSheetValue.Expanded)
        },
        lazyListState = lazyListState,
        contentPadding = contentPadding,
        modifier = modifier
    )
}

/**
 * This overload takes the sheet-opening action as a parameter and does no navigation of its own.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun MatchHistoryTabView(
    store: Store<MatchesListState, MatchesListAction>,
    onOpenFiltersSheet: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    modifier: Modifier = Modifier
) {
    // The block's receiver is the view store, which is passed on below as this@WithViewStore next
    // to the raw store.
    WithViewStore(store) {
        LazyColumn(
            modifier = modifier.fillMaxHeight(),
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // MatchHistoryLazyListContent returns a function that is applied to this LazyListScope
            // to add the items. The 16.dp spacedBy gap applies between every item it emits.
            MatchHistoryLazyListContent(
                viewStore = this@WithViewStore,
                store = store,
                onOpenFiltersSheet = onOpenFiltersSheet
            )(this)
        }
    }
}

/**
 * Shows the active filter as the button label, with null meaning all matches. onClick and
 * onClearFilter are separate actions.
 */
@Composable
internal fun MatchHistoryFilteringButton(
    filter: MatchTypeFilter?,
    onClick: () -> Unit,
    onClearFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Button(
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterEnd),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = GaltezoColor.neutral85,
                contentColor = Color.White
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = getStringResource(
                        resource = when (filter) {
                            null -> MR.strings.matchList_Filter_AllMatches
                            MatchTypeFilter.ARENA -> MR.strings.matchList_Summary_Arena
                            MatchTypeFilter.ADVENTURE -> MR.strings.matchList_Summary_Adventure
                        }
                    ),
                    style = GaltezoBoldTextStyle(
                        fontSize = 15.sp,
                        color = Color.White
                    )
                )
                // The drop-down arrow is drawn for every state and is not clickable on its own.
                Icon(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = null,
                    tint = GaltezoColor.neutral30
                )
                // The cancel icon appears only while a filter is set. Its own clickable handles
                // taps on the icon, routing them to onClearFilter inside the button.
                if (filter != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cancel),
                        contentDescription = null,
                        modifier = Modifier.clickable { onClearFilter() },
                        tint = GaltezoColor.neutral30
                    )
                }
            }
        }
    }
}

/**
 * The modifier order matters here. The first padding(top = 16.dp) falls outside the background,
 * which gives a 16dp gap above the card. The later padding(16.dp) falls inside it, which gives
 * 16dp of inner spacing around the icon and text.
 */
@Composable
internal fun MatchHistoryErrorView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(
                color = GaltezoColor.neutral85,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The warning image is fixed at 24.dp regardless of the text size.
        Image(
            painter = rememberImageResource(MR.images.warning),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = getStringResource(MR.strings.matchList_MatchError),
            style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
        )
    }
}

/**
 * The preview calls the private overload directly with onOpenFiltersSheet = {}, so no bottom sheet
 * navigator is needed.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun MatchHistoryTabView_Preview() {
    val state = PlayerPerformanceReportState(
        walletId = "address",
        itsMe = true,
        profileName = "Name",
        slpUsdRatio = .3f,
    )
    val list = listOf(
        FakeMatchObjectMother.adventureWin,
        FakeMatchObjectMother.arenaDraw,
    )
    // The adventure summary passes no draws, so it relies on that parameter's default in
    // MatchesSummary.Summary.
    val summary = MatchesSummary(
        arenaSummary = MatchesSummary.Summary(
            wins = 13,
            losses = 10,
            draws = 2
        ),
        adventureSummary = MatchesSummary.Summary(
            wins = 9,
            losses = 1
        )
    )
    // The preview state has ARENA preselected, so the filtered rendering is what shows.
    val filter = MatchTypeFilter.ARENA

    // The store is built with Reducer.empty() and a Unit environment. The preview therefore
    // renders only this initial state.
    MatchHistoryTabView(
        store = Store(
            initialState = MatchesListState(
                userAddress = "address",
                playerPerformance = state,
                matches = list,
                matchesSummary = summary,
                filter = filter
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        onOpenFiltersSheet = {}
    )
}
