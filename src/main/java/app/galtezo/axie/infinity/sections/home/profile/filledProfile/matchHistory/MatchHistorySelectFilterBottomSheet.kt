package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

/**
 * Screen for choosing the match history filter; the store is transient, so it stays out of any
 * serialized screen state.
 */
class MatchHistorySelectFilterBottomSheet(
    @Transient
    private val store: Store<MatchesListState, MatchesListAction>
) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalBottomSheetNavigator.current

        // Dismissing hides the whole bottom sheet navigator.
        BottomSheet(
            store = store,
            onDismissClick = {
                navigator.hide()
            }
        )
    }
}
