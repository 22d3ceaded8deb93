/*
 * Shows a guild's detail screen, with an app bar that slides away and back as the list scrolls, a
 * sort order and an error snackbar. GuildDetailPage goes back when the store holds no state;
 * otherwise it renders Page with a store narrowed to non-null state. Page keeps the list position
 * and the app bar measurements in pixels. A nested scroll connection moves the bar before the list
 * scrolls, and all of this state goes to GuildDetailPageContent inside a Scaffold.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.snackbars.ErrorSnackbar
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

class GuildDetailPage(
    @Transient private val store: Store<GuildDetailState?, GuildDetailAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // The first block receives the store typed to non-null state, and the trailing block runs
        // otherwise. Both paths go back only when a navigator is present.
        IfStore(store, { store: Store<GuildDetailState, GuildDetailAction> ->
            Page(store, innerPadding) { navigator?.let { goBack(it) } }
        }) {
            navigator?.let { goBack(it) }
        }
    }

}

@Composable
internal fun Page(
    store: Store<GuildDetailState, GuildDetailAction>,
    innerPadding: PaddingValues = PaddingValues(0.dp),
    onNavigateUp: () -> Unit,
) {
    val density = LocalDensity.current
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    val scrollState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()

    // Height of the fully shown app bar in pixels. It starts at 0 and is passed as a MutableState
    // to GuildDetailPageContent, where it can change.
    val unfoldedAppBarHeightPx = remember { mutableStateOf(0f) }

    // Keyed on the pixel value, so the dp size is recomputed on each change; for example, 168 px
    // at density 2 gives 84 dp.
    val unfoldedAppBarHeight = remember(unfoldedAppBarHeightPx.value) {
        with(density) { unfoldedAppBarHeightPx.value.toDp() }
    }

    val foldedAppBarHeightPx = remember { mutableStateOf(0f) }
    // Bar offset in pixels, kept between minus the unfolded height (bar hidden) and 0 (bar fully
    // shown).
    val appBarOffsetHeightPx = remember { mutableStateOf(0f) }

    // Moves the app bar along with the list scroll, between fully unfolded and hidden
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling toward the top brings the bar back only once the first item is
                // visible, while scrolling the other way always moves it.
                if (available.y > 0 && scrollState.firstVisibleItemIndex > 0) return Offset.Zero
                val newOffset = appBarOffsetHeightPx.value + available.y
                // For a 200 px bar at offset -50, a -180 px scroll gives -230, which is stored as
                // -200. Returning Offset.Zero leaves the whole delta to the list.
                appBarOffsetHeightPx.value = newOffset.coerceIn(-unfoldedAppBarHeightPx.value, 0f)
                return Offset.Zero
            }
        }
    }

    WithViewStore(store = store, removeDuplicates = true) {
        LaunchedEffect(state.sortingBy) {
            // A sort change sends the list back to its first item, scrolled by the hidden part of
            // the bar: an offset of -60 px gives a scroll offset of 60 px.
            scrollState.scrollToItem(0, -appBarOffsetHeightPx.value.toInt())
        }

        LaunchedEffect(state.showingError) {
            // The message is empty because the snackbar slot below takes its text from
            // state.showingError.
            if (state.showingError != null) scaffoldState.snackbarHostState.showSnackbar("")
        }

        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { hostState ->
                SnackbarHost(
                    hostState = hostState,
                    modifier = Modifier.padding(innerPadding),
                ) { data ->
                    ErrorSnackbar(
                        text = when (state.showingError) {
                            GuildDetailState.ShowingError.NoLinkedProfile -> MR.strings.guildDetail_Error_NoLinkedProfile
                            // Null maps to the same text, which keeps the when exhaustive over the
                            // nullable error.
                            null -> MR.strings.guildDetail_Error_NoLinkedProfile
                        }.stringResource,
                    )
                }
            },
            content = { padding ->
                GuildDetailPageContent(
                    nestedScrollConnection,
                    this,
                    unfoldedAppBarHeight,
                    scrollState,
                    innerPadding,
                    appBarOffsetHeightPx,
                    unfoldedAppBarHeightPx,
                    foldedAppBarHeightPx,
                    onNavigateUp,
                    store,
                    bottomSheetNavigator,
                )(padding)
            },
        )
    }
}

@Composable
private fun GuildDetailPage_Preview() {
    GaltezoTheme {
    }
}
