package app.galtezo.axie.infinity.sections.tools

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel

import cafe.adriel.voyager.core.screen.Screen

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class ToolsPage : Screen {
    @Composable
    override fun Content() {
        // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions reuse the same store.
        val viewModel: ToolsViewStore = hiltViewModel()
        Page(viewModel)
    }
}
