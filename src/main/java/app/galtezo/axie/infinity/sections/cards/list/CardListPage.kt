/*
 * Builds the cards screen from a toolbar, a two-tab row and a horizontal pager. The pager's first
 * page shows the classic card list and its second shows the origin card list, each driven by its
 * own Store. CardListPage is the navigation Screen, and it only forwards both stores to Page. The
 * tab row and the pager share one pager state, so tapping a tab scrolls the pager and swiping
 * moves the selected tab. Each list page observes its store and shows loaded content, an error
 * text or a spinner depending on the current resource state.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.architecture.Store
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother
import app.galtezo.axie.infinity.modules.sideEffects.openDiscordUrl
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.TabsRowView
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.WithViewStore
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class CardListPage(
    @Transient private val store: Store<CardListState, CardListAction>,
    @Transient private val originStore: Store<OriginCardListState, OriginCardListAction>
) : Screen {
    @Composable
    override fun Content() {
        Page(store, originStore)
    }
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<CardListState, CardListAction>,
    originStore: Store<OriginCardListState, OriginCardListAction>
) {

    // This scope is tied to the composition. It is needed because scrollToPage is a suspend
    // function while the tab binding's setter is a plain callback, and any scroll it launches is
    // cancelled when Page leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The size of this list sets the pager's page count, and its order must match the index
    // mapping in the pager below, where index 0 is the classic list and 1 is the origin list.
    val tabTitles = listOf(
        MR.strings.cardList_Tab_Classic,
        MR.strings.cardList_Tab_Origin
    )

    val state = rememberPagerState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CardListToolbar()
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GaltezoColor.backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The binding reads the selected tab from the pager and writes by scrolling it, which
            // keeps the pager state as the single source of truth. For example, tapping tab 1
            // launches scrollToPage(1), and currentPage then reports 1.
            TabsRowView(
                tabIndexBinding = Binding(
                    get = { state.currentPage },
                    set = { value -> coroutineScope.launch { state.scrollToPage(value) } },
                ),
                pagerState = state,
                tabTitles = tabTitles,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(48.dp)
            )

            HorizontalPager(
                count = tabTitles.count(),
                state = state
            ) { index ->
                when (index) {
                    0 -> OldCardList(store)
                    1 -> OriginCardList(originStore)
                }
            }

        }
    }
}

@Composable
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
internal fun OriginCardList(
    store: Store<OriginCardListState, OriginCardListAction>
) = WithViewStore(store) {
    // Any resource state that none of the three branches matches renders nothing.
    when (state.cardList) {
        is OriginCardListResource.Loaded -> OriginCardListContentView(store)
        OriginCardListResource.Error -> Text(text = "Error")
        OriginCardListResource.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = GaltezoColor.primaryColor)
        }
        else -> Unit
    }
}

@Composable
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
internal fun OldCardList(
    store: Store<CardListState, CardListAction>
) = WithViewStore(store) {
    // This applies the same state-to-view mapping as OriginCardList, using the classic list's
    // store and resource types.
    when (state.cardList) {
        is CardListResource.Loaded -> CardListContentView(store)
        CardListResource.Error -> Text(text = "Error")
        CardListResource.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = GaltezoColor.primaryColor)
        }
        else -> Unit
    }
}

/**
 * The toolbar has no title and a single action. LocalContext is read during composition because
 * openDiscordUrl is called on the context, and the click handler runs outside composition.
 */
@Composable
internal fun CardListToolbar() {
    val context = LocalContext.current
    TopAppBar(
        title = {},
        actions = {
            IconButton(onClick = { context.openDiscordUrl() }) {
                Icon(
                    painter = painterResource(MR.images.outlined_discord),
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(6.dp),
                    tint = GaltezoColor.primaryColor,
                    contentDescription = null
                )
            }
        },
        backgroundColor = GaltezoColor.backgroundColor,
        contentColor = Color.Transparent,
        elevation = 0.dp
    )
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun CardListPage_Preview() {
    // In this preview wiring, each store gets a fixed Loaded initial state and a stub environment,
    // so the preview renders without any real data source.
    CardListPage(
        store = Store(
            initialState = CardListState(
                cardList = CardListResource.Loaded(
                    allCards = listOf(FakeAxieCardObjectMother.shelter),
                    filteredCards = listOf(FakeAxieCardObjectMother.shelter)
                )
            ),
            environment = object : CardListEnvironment {
                // This is a getter rather than a stored value, so each read builds a new Effect
                // holding the single sample card.
                override val allCards: Effect<List<AxieCard>>
                    get() = Effect(listOf(FakeAxieCardObjectMother.shelter))

                // This stub ignores filters and query and always yields an empty list.
                override fun getFilteredCards(
                    filters: List<CardFilter>,
                    query: String
                ): Effect<List<AxieCard>> = Effect(listOf())
            },
            reducer = CardListState.reducer
        ),
        originStore = Store(
            initialState = OriginCardListState(
                cardList = OriginCardListResource.Loaded(
                    allCards = listOf(),
                    filteredCards = listOf()
                )
            ),
            environment = object : OriginCardListEnvironment {
                // The origin stub returns an empty list for every call, which matches its empty
                // Loaded initial state.
                override fun getAllCards(): Effect<List<AxieOriginCard>> = Effect(listOf())

                override fun getFilteredCards(
                    filters: List<OriginCardFilter>,
                    query: String
                ): Effect<List<AxieOriginCard>> = Effect(listOf())
            },
            reducer = OriginCardListState.reducer
        )
    )
}
