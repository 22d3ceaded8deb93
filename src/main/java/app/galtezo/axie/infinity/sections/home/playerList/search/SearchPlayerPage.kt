/*
 * Builds the player search screen over a store of PlayerListState and PlayerListAction.
 * SearchPlayerPage is the navigation entry: it hands its store and a pop-back callback to Page.
 * Page opens a view store scope, builds the player details binding and lays out a Scaffold with
 * SearchPlayerToolbar on top and SearchPlayerPageBody as content. The toolbar's text field reads
 * searchInput from state and turns each edit into SearchInputChanged, so the field shows what the
 * store holds. SearchErrorView is a standalone image-and-message block for a failed search.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.GaltezoTextField
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class SearchPlayerPage(
    @Transient private val store: Store<PlayerListState, PlayerListAction>,
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        // The navigator is nullable here; with none in the composition the back action does
        // nothing.
        Page(store) { navigator?.pop() }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun Page(store: Store<PlayerListState, PlayerListAction>, onNavigateUp: () -> Unit) = WithViewStore(
    store
) {

    // Built inside the view store scope on each composition of this block and handed to the body
    // as an argument.
    val playerDetailsBinding = binding(
        PlayerDetailsWalletAddress,
        PlayerDetailsNavigation
    )

    Scaffold(
        topBar = {
            SearchPlayerToolbar(onNavigateUp)
        },
        backgroundColor = GaltezoColor.neutral90,
        content = { SearchPlayerPageBody(this@WithViewStore, playerDetailsBinding, store)(it) }
    )

}

@Composable
fun ViewStore<PlayerListState, PlayerListAction>.SearchPlayerToolbar(onNavigateUp: () -> Unit) {
    val focus = remember { FocusRequester() }
    // LaunchedEffect runs after the composition is applied, so the focusRequester modifier on the
    // text field is already attached when focus is requested; keyed on Unit, it fires once per
    // entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { focus.requestFocus() }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackAndTitleTopAppBar(
            title = getStringResource(MR.strings.searchPlayer_Header),
            onNavigateUp = onNavigateUp
        )

        GaltezoTextField(
            input = binding(
                { it.searchInput },
                { PlayerListAction.SearchInputChanged(it) }
            ),
            hint = { Text(getStringResource(MR.strings.searchPlayer_Placeholder)) },
            modifier = Modifier
                .focusRequester(focus)
                .padding(horizontal = 16.dp)
                .padding(bottom = 10.dp)
        )

        // A 1dp full-width neutral60 line separates the toolbar from the page body.
        Box(Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(GaltezoColor.neutral60))
    }
}

@Composable
fun SearchErrorView() {
    // Centered column with 16dp gaps between the 128 by 96 dp image and the message below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberImageResource(MR.images.axie_not_found),
            contentDescription = null,
            modifier = Modifier
                .width(128.dp)
                .height(96.dp)
        )

        Text(
            text = getStringResource(MR.strings.searchPlayer_SearchError),
            textAlign = TextAlign.Center,
            style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
        )
    }
}

//region Preview
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Preview
@Composable
private fun SearchPlayerPage_Preview() {
    // Uses a default PlayerListState, Reducer.empty() and a Unit third argument, plus a no-op back
    // callback, so the preview shows only the initial layout.
    Page(
        Store(PlayerListState(), Reducer.empty(), Unit),
        {}
    )
}
//endregion
