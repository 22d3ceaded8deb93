/*
 * Renders the favorite-players list screen from a store of PlayerListState and PlayerListAction.
 * FavoritePlayersListView wraps everything in WithViewStore. It fills a LazyColumn with content
 * built from that view store, the removal callback and the padding, and attaches a NavigationLink
 * bound to the route held in state. FavoritePlayerListItemView draws one player row, whose star
 * button hands the player to the removal callback, and EmptyListView draws an empty-list message
 * with an image. One shared DecimalFormat groups rank digits, and three previews build stores with
 * a do-nothing reducer to show the loaded-empty, loaded-with-one-player and error states.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerlist.LoadingState
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

import java.text.DecimalFormat

/**
 * The four experimental markers are opt-in requirements, so any caller must also opt in or carry
 * the same annotations, which is why each preview below repeats them. The removal callback is
 * passed down rather than sent to the store, so removal is handled by the caller; innerPadding
 * defaults to zero and goes only into the list content.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun FavoritePlayersListView(
    store: Store<PlayerListState, PlayerListAction>,
    onRemoveFromFavorites: (PlayerInfo) -> Unit,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Everything here reads from the store's current state and sends actions through it.
    WithViewStore(store = store) {
        // Zero spacing means items sit directly against each other. The rows themselves, and how
        // they react to the loading state, come from FavoritePlayersListContent, which receives
        // the WithViewStore receiver.
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
            content = FavoritePlayersListContent(this@WithViewStore, onRemoveFromFavorites, innerPadding)
        )

        // Shows the details screen while the route in state is PlayerDetails. On leaving, it
        // clears the route, which keeps state and navigation in step.
        NavigationLink(
            binding = actionlessBinding { it.route?.let(RouteToPlayerDetailsState) },
            onNavigate = NavigationResetHandler(this),
            destination = FavoritePlayerDetailsPageFactory(store),
            content = {}
        )
    }
}

/**
 * Stacks a centred message above a faded illustration, 8 dp apart, with 16 dp side padding; it
 * reads no state, so it looks the same wherever it is placed.
 */
@Composable
internal fun EmptyListView() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = MR.strings.playerList_List_Empty.getStringResource(),
            style = GaltezoNunitoNormalTextStyle(
                GaltezoColor.neutral30,
                fontSize = 15.sp
            ),
            textAlign = TextAlign.Center
        )
        // Drawn at 60 percent opacity so it sits behind the text; the null description marks it as
        // decorative for accessibility services.
        Image(
            painter = MR.images.axie_empty_list.rememberImageResource(),
            modifier = Modifier
                .size(104.dp)
                .alpha(0.6f),
            contentDescription = null
        )
    }
}

/**
 * Draws one fixed 64 dp row for a player: a star button, the name over a line of stats, and a
 * trailing chevron, with a 1 dp divider along the bottom edge. Tapping the star only calls
 * onRemoveFromFavorites with this same PlayerInfo; the row itself takes no click.
 */
@Composable
internal fun FavoritePlayerListItemView(
    info: PlayerInfo,
    onRemoveFromFavorites: (PlayerInfo) -> Unit
) {
    // A Box rather than a Column, so the divider at the end can overlay the bottom of the row
    // instead of adding height.
    Box(
        modifier = Modifier.height(64.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The star is the only interactive element in the row; it forwards the whole
            // PlayerInfo, leaving how removal is matched up to the caller.
            IconButton(onClick = {
                onRemoveFromFavorites(info)
            }) {
                Icon(
                    imageVector = Icons.Rounded.Star,
                    contentDescription = null
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = info.name,
                    style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = MR.images.trophy.rememberImageResource(),
                            modifier = Modifier.size(16.dp),
                            contentDescription = null
                        )

                        // MMR is printed with plain toString, so unlike rank it gets no thousands
                        // separators.
                        Text(
                            text = info.mmr.toString(),
                            style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp)
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = MR.images.rank.rememberImageResource(),
                            modifier = Modifier.size(16.dp),
                            contentDescription = null
                        )
                        // Rank gets a hash prefix and grouped digits, for example 1234567 becomes
                        // #1,234,567 where the locale groups with commas. When an SLP figure
                        // follows, the width is capped at 70 dp, and a single line with an
                        // ellipsis stops a long rank from pushing that figure off; with no SLP the
                        // width is left unbounded.
                        Text(
                            text = "#" + "${decimalFormat.format(info.rank)}",
                            style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp),
                            modifier = Modifier.widthIn(
                                max = if (info.slpGainAverage != null) {
                                    70.dp
                                } else {
                                    Dp.Unspecified
                                }
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // The whole SLP group is left out when slpGainAverage is null, which is also
                    // what lifts the 70 dp cap on the rank above.
                    info.slpGainAverage?.let {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = MR.images.slp.rememberImageResource(),
                                modifier = Modifier.size(16.dp),
                                contentDescription = null
                            )

                            Text(
                                text = MR.strings.homeFilledProfile_Header_SLPDay
                                    .getStringResource(),
                                style = GaltezoNunitoBoldTextStyle(
                                    color = GaltezoColor.neutral30,
                                    fontSize = 12.sp
                                )
                            )

                            // The average is printed as-is with toString, with no rounding or
                            // grouping.
                            Text(
                                text = it.toString(),
                                style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp)
                            )
                        }
                    }
                }
            }

            // The weighted spacer takes all leftover width, so the chevron stays at the row's end,
            // 16 dp in from the right, whatever the text length.
            Spacer(modifier = Modifier.weight(1.0f))

            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                contentDescription = null,
                tint = GaltezoColor.neutral30
            )
        }

        // Aligned to BottomCenter inside the 64 dp box, this 1 dp full-width line overlays the
        // row's bottom edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(1.dp)
                .background(GaltezoColor.neutral60)
        )
    }
}

/**
 * One formatter is shared by every row instead of being built per composition. The pattern groups
 * digits in threes and shows no fraction digits, using the default locale's symbols, so 950 stays
 * 950 and 12345 becomes 12,345 with comma grouping.
 */
private val decimalFormat =
    DecimalFormat("###,###")

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun FavoritePlayersListView_EmptyPreview() {
    // Reducer.empty() means no action changes state, so each preview shows a frozen state; leaving
    // favoritePlayers unset uses PlayerListState's default value.
    FavoritePlayersListView(
        store = Store(
            initialState = PlayerListState(
                loadingState = LoadingState.LOADED
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        onRemoveFromFavorites = { }
    )
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun FavoritePlayersListView_FilledPreview() {
    // Same frozen store, loaded with a single sample player so that one row can be seen.
    FavoritePlayersListView(
        store = Store(
            initialState = PlayerListState(
                loadingState = LoadingState.LOADED,
                favoritePlayers = listOf(
                    PlayerInfoObjectMother.playerSlpClaimAvailable
                )
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        onRemoveFromFavorites = { }
    )
}

/**
 * Only loadingState differs from the empty preview; the list content decides what ERROR draws.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun FavoritePlayersListView_ErrorPreview() {
    // ERROR shows the error row with its retry button.
    FavoritePlayersListView(
        store = Store(
            initialState = PlayerListState(
                loadingState = LoadingState.ERROR
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        onRemoveFromFavorites = { }
    )
}
