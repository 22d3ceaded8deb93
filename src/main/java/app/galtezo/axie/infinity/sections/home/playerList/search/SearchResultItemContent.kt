package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.playerlist.FavoritedAxieInfo
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Row for one search result: the toggle reads its state from result and sends add or remove for
 * the owner. It is not a recent-search row.
 */
@Suppress("FunctionName")
internal fun SearchResultItemContent(
  viewStore: ViewStore<PlayerListState, PlayerListAction>,
  axieInfo: AxieInfoBasics,
  result: Resource<FavoritedAxieInfo>
): @Composable BoxScope.() -> Unit = {
  RecentSearchAxieListItemView(
    axieInfo = axieInfo,
    favoriteToggle = viewStore.binding(
      getter = IsOwnerFavorited(result),
      transform = FavoriteToggleAction(axieInfo),
    ),
    isRecentAxie = false
  )
}
