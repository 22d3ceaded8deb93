/*
 * Shows one card's details as a back-navigable Voyager screen. CardDetailPage reads the navigator
 * and inner padding from composition locals and hands the store to IfStore, whose content receives
 * a store typed with non-null CardDetailState, as Page requires. Page lays out a top bar titled
 * with the card's skill name, then a keywords row, the card image and an info view, all read from
 * the store's state.
 */
package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.compose.architecture.WithViewStore

class CardDetailPage(
    private val cardId: String,
    @Transient private val store: Store<CardDetailState?, *>,
    navigationEnabledBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navigationEnabledBinding) {
    /**
     * Built from cardId, so pages for different ids get different keys; for example, cardId 42
     * gives "CardDetailPage - 42".
     */
    override val key: String get() = "CardDetailPage - $cardId"

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        IfStore(store, content = { cardDetailStore ->
            Page(
                store = cardDetailStore,
                innerPadding = innerPadding,
                onNavigateUp = {
                    navigator?.let { goBack(it) }
                }
            )
        })
    }
}

/**
 * innerPadding defaults to zero, so callers that omit it, such as the preview, get a zero-height
 * trailing spacer.
 */
@Composable
internal fun Page(
    store: Store<CardDetailState, *>,
    innerPadding: PaddingValues = PaddingValues(),
    onNavigateUp: () -> Unit,
) {
    // WithViewStore puts state in scope for the body below.
    WithViewStore(store = store) {
        Scaffold(
            topBar = {
                BackAndTitleTopAppBar(title = state.card.skillName, onNavigateUp = onNavigateUp)
            },
            backgroundColor = GaltezoColor.neutral90,
        ) {
            // spacedBy puts 16 dp between children, and the keywords row's own top padding adds 16
            // dp above the first child.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CardDetailKeywordsRowView(
                    card = state.card,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
                // The 162 by 216 dp box is a 3:4 frame, and Fit scales the image to fit inside it
                // while keeping its aspect ratio.
                RemoteImage(
                    url = state.card.backgroundCardUrl,
                    modifier = Modifier.size(162.dp, 216.dp),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
                CardDetailInfoView(state.card)
                // Keeps the last item clear of the caller-provided bottom inset
                Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
            }
        }
    }
}

@Preview
@Composable
private fun CardDetailPage_Preview() {
    // The store is built directly with Reducer.empty and a Unit environment, so the preview needs
    // no Hilt injection.
    Page(
        Store(
            initialState = CardDetailState(card = FakeAxieCardObjectMother.shelter),
            reducer = Reducer.empty<CardDetailState, Unit, Unit>(),
            environment = Unit,
        ),
        onNavigateUp = {}
    )
}
