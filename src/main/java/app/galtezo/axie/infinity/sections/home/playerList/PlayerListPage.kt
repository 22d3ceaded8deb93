package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.sections.home.HomeViewStore
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.core.screen.Screen

/**
 * These opt-in markers make PlayerListPage experimental, so every caller must also opt in.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class PlayerListPage : Screen {
    @Composable
    override fun Content() {
        // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
        // recomposition reuses it.
        val viewModel: HomeViewStore = hiltViewModel()
        val innerPadding: PaddingValues = LocalInnerPadding.current
        Page(viewModel, innerPadding)
    }
}
