/*
 * Draws the guild detail screen body: a loading spinner, an error view with retry, or the player
 * list, all beneath a collapsing header. The players resource in the store picks the branch. The
 * background strip and header are declared after the list, so they stack above it. Three
 * MutableState holders carry the app-bar scroll offset, the unfolded height and the folded height.
 * They are shared with the offset, height-setter and header helpers, while the outer nested-scroll
 * connection receives the list's scroll deltas.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.commonviews.ConfusedAxieGenericErrorView

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator

/**
 * All inputs are fixed at construction. Because the class implements a composable function of
 * PaddingValues, an instance can be passed anywhere such a content lambda is expected.
 */
internal class GuildDetailPageContent(
    private val nestedScrollConnection: NestedScrollConnection,
    private val store: ViewStore<GuildDetailState, GuildDetailAction>,
    private val unfoldedAppBarHeight: Dp,
    private val scrollState: LazyListState,
    private val innerPadding: PaddingValues,
    private val appBarOffsetHeightPx: MutableState<Float>,
    private val unfoldedAppBarHeightPx: MutableState<Float>,
    private val foldedAppBarHeightPx: MutableState<Float>,
    private val onNavigateUp: () -> Unit,
    private val bottomSheetStore: Store<GuildDetailState, GuildDetailAction>,
    private val bottomSheetNavigator: BottomSheetNavigator,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Wrapping everything in nestedScroll lets the connection see scroll deltas coming from the
     * LazyColumn, which drives the offset state the strip and header read.
     */
    @Composable override fun invoke(paddingValues: PaddingValues) = Box(Modifier.nestedScroll(nestedScrollConnection)) {
        // Idle and Loading share the spinner. Any Resource case not listed falls into the empty
        // else branch, leaving only the strip and header on screen.
        when (val players = store.state.players) {
            // Padding the top by the unfolded app-bar height centres the spinner in the space
            // below the expanded header rather than behind it.
            Resource.Idle, Resource.Loading ->
                Box(Modifier.fillMaxSize().padding(top = unfoldedAppBarHeight), Alignment.Center) { CircularProgressIndicator() }

            // The error view's button dispatches a refresh of the guild details through the same
            // store.
            Resource.Error ->
                ConfusedAxieGenericErrorView(
                    MR.strings.guildDetail_PlayersError,
                    MR.strings.guildDetail_PlayersError_Button,
                    RefreshGuildDetails(store),
                    Modifier.padding(top = unfoldedAppBarHeight),
                )

            is Resource.Loaded -> {
                // The route is read here only to key the remember below.
                val origin = store.state.route
                // The binding is rebuilt only when the route changes; otherwise the same object is
                // reused across recompositions. It reads through WalletAddressSelector and turns
                // written ids into actions with PlayerDetailsNavigation.
                val playerAction = remember(origin) { store.binding(WalletAddressSelector, PlayerDetailsNavigation) }

                // The first item starts 16dp below the expanded header, for example at 216dp for a
                // 200dp header. The last item clears the bottom inset by 8dp, with 8dp between
                // rows.
                LazyColumn(
                    state = scrollState,
                    contentPadding = PaddingValues(
                        top = 16.dp + unfoldedAppBarHeight,
                        bottom = innerPadding.calculateBottomPadding() + 8.dp,
                    ),
                    reverseLayout = false,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = GuildDetailPlayersList(store, playerAction, bottomSheetStore),
                )
            }

            else -> {}
        }

        // Background strip that follows the collapsing app bar
        Box(
            Modifier
                .fillMaxWidth()
                .height(unfoldedAppBarHeight)
                .offset(
                    remember(appBarOffsetHeightPx, unfoldedAppBarHeightPx, foldedAppBarHeightPx) {
                        // Keyed on the MutableState holders, not their values, so one AppBarOffset
                        // instance survives while the heights change.
                        AppBarOffset(appBarOffsetHeightPx, unfoldedAppBarHeightPx, foldedAppBarHeightPx)
                    }
                )
                .background(MaterialTheme.colors.background)
        )

        // UnfoldedAppBarHeightSetter gets this header's layout coordinates each time it is placed; the
        // folded height is read and written through a Binding over the same state.
        GuildDetailHeaderView(
            guild = store.state.guild,
            mvpPlayerStats = store.state.mvpPlayer,
            isMyPlayerInGuild = store.state.isMyPlayerInGuild(),
            sortingBy = store.binding(SortingBySelector, SetSortingByAction),
            slpToUsd = store.state.slpToUsd,
            scrollOffset = appBarOffsetHeightPx.value,
            foldedAppBarHeightPx = Binding(
                remember(foldedAppBarHeightPx) { FoldedAppBarHeight(foldedAppBarHeightPx) },
                remember(foldedAppBarHeightPx) { FoldedAppBarHeightSetter(foldedAppBarHeightPx) },
            ),
            onNavigateUp = onNavigateUp,
            onClickMenu = ShowGuildSocialLinks(bottomSheetNavigator, bottomSheetStore),
            onClickJoinLeaveGuild = ToggleGuildMembership(store),
            modifier = Modifier
                .onGloballyPositioned(remember(unfoldedAppBarHeightPx) { UnfoldedAppBarHeightSetter(unfoldedAppBarHeightPx) }),
        )
    }
}
