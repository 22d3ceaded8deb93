/*
 * Defines the home entry of a tab navigator. Its options give the tab index 0 plus a title and
 * icon taken from shared resources. Its content opens the player list inside a nested navigator.
 */
package app.galtezo.axie.infinity.sections.home

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.home.playerList.PlayerListPage

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
object HomeTab : Tab {
    override val options: TabOptions
        @Composable
        get() {
            val title = getStringResource(MR.strings.navBar_Home)
            val icon = rememberImageResource(MR.images.home)

            // The title and icon are read on every composition. Because remember has no keys, the
            // TabOptions built on the first composition are the ones reused at this call site.
            return remember {
                TabOptions(
                    index = 0u,
                    title = title,
                    icon = icon,
                )
            }
        }

    @Composable
    override fun Content() {
        // The nested Navigator gives this tab its own back stack, with PlayerListPage as the root
        // screen. Pages pushed from there stay inside the home tab.
        Navigator(PlayerListPage())
    }
}
