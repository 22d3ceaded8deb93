/*
 * Renders the search page body as a column: the favorited search result in its current resource
 * state, then recent searches when any exist. Both the loaded result and the recent-search rows
 * navigate through the shared player-details binding, and the root store is handed on to their
 * destinations.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Holds the view store whose state is read on each composition, the nullable string binding that
 * the navigation links are given with their tags, and the root store passed on to child pages.
 */
internal class SearchPlayerPageBody(
    private val viewStore: ViewStore<PlayerListState, PlayerListAction>,
    private val playerDetailsBinding: Binding<String?>,
    private val rootStore: Store<PlayerListState, PlayerListAction>,
) {
  // The content padding is not applied to the column.
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
      // Binding the subject to a name lets the Loaded branch read its data through a smart cast.
      when (val favoritedSearchResult = viewStore.state.favoritedSearchResult) {
        Resource.Error -> {
          SearchErrorView()
        }
        // In the Idle state, a centered, muted help text stands in for a result.
        Resource.Idle -> {
          val searchHelpText = getStringResource(MR.strings.searchPlayer_Help)

          Text(
              text = searchHelpText,
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 16.dp)
                  .padding(top = 16.dp),
              textAlign = TextAlign.Center,
              style =
                  GaltezoNunitoNormalTextStyle(
                      color = GaltezoColor.neutral30,
                      fontSize = 12.sp,
                  ))
        }
        is Resource.Loaded -> {
          val axieInfo = favoritedSearchResult.data.axieInfo
          // The owner serves as the navigation tag given with the player-details binding, and the
          // destination page is built from the same axie info and root store.
          NavigationLink(
              tag = axieInfo.owner,
              selection = playerDetailsBinding,
              destination = PlayerDetailsPageFactory(axieInfo, rootStore),
          ) {
            SearchResultItemContent(
                viewStore = viewStore,
                axieInfo = axieInfo,
                result = favoritedSearchResult,
            )(this)
          }
        }
        // While loading, a spinner is centered below the top padding in place of a result.
        Resource.Loading -> {
          Box(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(top = 16.dp),
              contentAlignment = Alignment.Center,
          ) {
            CircularProgressIndicator(
                color = GaltezoColor.primaryColor,
            )
          }
        }
      }

      // Recent searches are added only when non-empty, so an empty history adds no list and no
      // 24dp gap to the column.
      if (viewStore.state.recentSearches.isNotEmpty()) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
          // The rows come from a factory applied to this lazy list scope, and they share the
          // binding and the root store with the loaded result.
          SearchPlayerListContent(
              viewStore = viewStore,
              playerDetailsBinding = playerDetailsBinding,
              store = rootStore,
          )(this)
        }
      }
    }
  }
}
