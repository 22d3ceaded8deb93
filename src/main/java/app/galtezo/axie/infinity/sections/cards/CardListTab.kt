/*
 * Exposes the card section as a Voyager tab. The options getter resolves a localized title and
 * image for the tab bar, and Content starts a nested navigator whose root is the card list page,
 * fed by two Hilt-provided view stores: one for card list state, one for origin card list state.
 */
package app.galtezo.axie.infinity.sections.cards

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.cards.list.CardListPage

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
object CardListTab : Tab {
    override val options: TabOptions
        @Composable
        get() {
            val title = getStringResource(MR.strings.navBar_Cards)
            val icon = rememberImageResource(MR.images.cards)
            // Without keys, remember builds TabOptions only on the first composition, so later
            // title or icon values are not reflected.
            return remember {
                TabOptions(
                    index = 1u,
                    title = title,
                    icon = icon
                )
            }
        }

    @Composable
    override fun Content() {
        // A separate Navigator gives this tab its own screen stack, rooted at the card list page.
        Navigator(
            CardListPage(
                store = hiltViewModel<CardListViewStore>(),
                originStore = hiltViewModel<OriginCardListViewStore>()
            )
        )
    }
}
