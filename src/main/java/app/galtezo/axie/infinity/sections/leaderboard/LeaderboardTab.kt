/*
 * Registers the leaderboard as the tab at index 4 of the tab bar, with a localized title and a
 * trophy icon, and gives the tab its own nested navigator that opens on LeaderboardPage.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

object LeaderboardTab : Tab {
    override val options: TabOptions
        @Composable get() {
            val index: UShort = 4u
            val title = getStringResource(MR.strings.navBar_Leaderboard)
            val icon = rememberImageResource(MR.images.leaderboard_trophy)

            // Because remember has no keys, the options are built once and kept for as long as
            // this composable stays in the composition.
            return remember {
                TabOptions(index = index, title = title, icon = icon)
            }
        }

    @Composable
    override fun Content() {
        Navigator(LeaderboardPage())
    }
}
