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
