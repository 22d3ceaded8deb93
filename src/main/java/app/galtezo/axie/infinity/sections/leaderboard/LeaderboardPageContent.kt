/*
 * Renders the guild leaderboard body as a composable function of PaddingValues. It shows a list,
 * an error view or a progress spinner, chosen by the loading state of guilds in the view store.
 * Once guilds are loaded, the search flag decides the list. Outside search mode, the ranked and
 * unranked lists go to LeaderboardPageListContent together with a route binding and the store. In
 * search mode they are merged into one list for GuildsListContent. The error views run actions
 * that retry the fetch or open the add-guild form.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.commonviews.ConfusedAxieGenericErrorView
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Implements the function type itself, so an instance can be passed wherever composable content
 * taking PaddingValues is expected. Every input is a val fixed at construction, so a changed
 * search flag, padding or context needs a new instance.
 */
internal class LeaderboardPageContent(
    private val withViewStore: ViewStore<LeaderboardState, LeaderboardAction>,
    private val isSearchModeActivated: Boolean,
    private val innerPadding: PaddingValues,
    private val store: Store<LeaderboardState, LeaderboardAction>,
    private val context: Context
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only the guilds resource is branched on: Loaded shows content, Error shows a retry view,
        // and any other Resource value falls through to the spinner.
        when (withViewStore.state.guilds) {
            is Resource.Loaded -> {
                if (!isSearchModeActivated) {
                    // Sorted lists are only recomputed when the sorting field or the guilds change
                    val sortedGuilds = remember(withViewStore.state.sortingBy, withViewStore.state.guilds) {
                        // The value is read from state only when a key changes, so a new state
                        // with the same sortingBy and guilds keeps the earlier list even if
                        // sortedGuilds differs.
                        withViewStore.state.sortedGuilds
                    }
                    val sortedUnrankedGuilds = remember(withViewStore.state.sortingBy, withViewStore.state.guilds) {
                        withViewStore.state.sortedUnrankedGuilds
                    }
                    // The binding is rebuilt only when the route changes. It reads the guild of the
                    // route from state and sends SetRoute when a guild is selected or left.
                    val navigationBinding = remember(withViewStore.state.route) {
                        // SelectedGuildFromState and GuildToSetRouteAction are passed to binding
                        // unchanged, as its getter and its value-to-action mapping.
                        withViewStore.binding(
                            SelectedGuildFromState,
                            GuildToSetRouteAction
                        )
                    }
                    // Items are spaced 8 dp apart with no horizontal padding, unlike the search
                    // list, which pads 16 dp on each side.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = LeaderboardPageListContent(
                            sortedGuilds,
                            sortedUnrankedGuilds,
                            navigationBinding,
                            store,
                            withViewStore,
                            innerPadding
                        )
                    )
                } else {
                    // Ranked guilds come first, then unranked ones. The list is rebuilt only when
                    // the sort field, the search input or the guilds change.
                    val guilds = remember(withViewStore.state.sortingBy, withViewStore.state.searchInput, withViewStore.state.guilds) {
                        // The concatenation places every ranked guild ahead of every unranked one.
                        // Unlike the non-search branch, searchInput is a key here, so a new query
                        // rebuilds the merged list.
                        withViewStore.state.sortedGuilds + withViewStore.state.sortedUnrankedGuilds
                    }
                    // An empty result says no guild was found and offers the add-guild form.
                    if (guilds.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = GuildsListContent(
                                guilds,
                                withViewStore,
                                innerPadding
                            )
                        )
                    } else {
                        // The bottom padding taken from innerPadding keeps the centered view clear
                        // of the bottom inset.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = innerPadding.calculateBottomPadding()),
                            contentAlignment = Alignment.Center
                        ) {
                            // The button's handler is built from the Android context, not from the
                            // view store.
                            ConfusedAxieGenericErrorView(
                                MR.strings.leaderboard_SearchGuildError,
                                MR.strings.leaderboard_SearchGuildError_Button,
                                OpenGuildTypeFormAction(context),
                                Modifier
                                    .padding(horizontal = 16.dp)
                            )
                        }
                    }
                }
            }
            // Error is matched by value, not by type, so it carries no details and the message
            // shown is fixed.
            Resource.Error -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = innerPadding.calculateBottomPadding()),
                    contentAlignment = Alignment.Center
                ) {
                    // The retry action is built around the view store, so a new fetch goes through
                    // the same store that holds guilds.
                    ConfusedAxieGenericErrorView(
                        MR.strings.leaderboard_GuildFetchError,
                        MR.strings.leaderboard_GuildFetchError_Retry,
                        FetchGuildsAction(withViewStore),
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
            else -> {
                // This box applies no innerPadding, so the spinner centers within the whole area.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }

}
