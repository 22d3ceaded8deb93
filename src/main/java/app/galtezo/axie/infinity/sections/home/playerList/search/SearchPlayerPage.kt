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
        // When no Navigator is provided, navigator is null and the back callback does nothing.
        Page(store) { navigator?.pop() }
    }
}
