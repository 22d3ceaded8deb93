package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

/**
 * The store is transient so it is left out when the screen is serialized.
 */
class CardDetailPage(
    private val cardId: String,
    @Transient private val store: Store<CardDetailState, *>,
    navigationEnabledBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navigationEnabledBinding) {
    /**
     * Including cardId keeps detail pages for different cards distinct in the navigator.
     */
    override val key: String get() = "CardDetailPage - $cardId"

    @Composable
    override fun PageView() {
        // This is null outside a Navigator, and the back click then does nothing.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        IfStore(store) { cardDetailStore ->
            Page(
                store = cardDetailStore,
                innerPadding = innerPadding,
                onBackClicked = {
                    navigator?.let { goBack(it) }
                }
            )
        }
    }
}
