/*
 * Composes one page of a two-tab profile pager: page 0 shows the overview tab and every other
 * index shows match history. Each tab gets a store made from the shared store through derived with
 * its matching state and action members. The overview tab also gets a clipboard-copy callback and
 * a callback that sets the unlink confirmation flag in the MutableState.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory.MatchHistoryTabView
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview.HomeFilledOverviewTabView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.galtezo.mgframework.architecture.Store
import kotlinx.coroutines.CoroutineScope

@ExperimentalPagerApi
internal class HomeFilledProfilePagerPage(
    private val store: Store<FilledProfileState, FilledProfileAction>,
    private val initialFullHeaderHeight: Dp,
    private val confirmUnlinkDialogState: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Only index 0 matches; page 1, or any other value including a negative one, reaches the
        // else branch.
        if (page == 0) {
            // Both tabs take the full header height as top padding.
            HomeFilledOverviewTabView(
                store = store.derived(
                    FilledProfileState.overview,
                    FilledProfileAction.overview
                ),
                values = PaddingValues(top = initialFullHeaderHeight),
                onClickAxieId = CopyWalletAddress(
                    clipboardManager,
                    coroutineScope,
                    scaffoldState
                ),
                onUnlinkProfile = remember(confirmUnlinkDialogState) {
                    { confirmUnlinkDialogState.value = true }
                }
            )
        } else {
            // Match history gets only its derived store and the top padding, with no clipboard or
            // dialog callbacks.
            MatchHistoryTabView(
                store = store.derived(
                    FilledProfileState.matches,
                    FilledProfileAction.matches
                ),
                contentPadding = PaddingValues(top = initialFullHeaderHeight)
            )
        }
    }
}
