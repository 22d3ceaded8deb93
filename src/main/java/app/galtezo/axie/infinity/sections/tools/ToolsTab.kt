/*
 * Registers the Tools section as a Voyager tab. The tab's content starts a nested Navigator with a
 * new ToolsPage as its first screen. The tab options are built in a composable getter from the
 * localized title and image resources.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
object ToolsTab : Tab {

    override val options: TabOptions
        @Composable
        get() {
            val title = getStringResource(resource = MR.strings.navBar_Tools)
            val icon = rememberImageResource(path = MR.images.tools)
            // remember has no keys, so the TabOptions built on first composition are reused
            // afterwards even if title or icon later differ.
            return remember {
                TabOptions(
                    index = 2u,
                    title = title,
                    icon = icon
                )
            }
        }

    @Composable
    override fun Content() {
        // ToolsPage is the Navigator's first screen, so screens pushed from the tools list stack
        // inside this tab.
        Navigator(ToolsPage())
    }
}
