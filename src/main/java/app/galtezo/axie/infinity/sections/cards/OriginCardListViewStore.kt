/*
 * Same pattern for origin cards: a ViewModel that forwards every Store member to the injected
 * origin card list Store, so hiltViewModel can supply it.
 */
package app.galtezo.axie.infinity.sections.cards

import androidx.lifecycle.ViewModel

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState

import com.galtezo.mgframework.architecture.Store

import javax.inject.Inject

class OriginCardListViewStore @Inject constructor(
    private val store: Store<OriginCardListState, OriginCardListAction>
) : ViewModel(), Store<OriginCardListState, OriginCardListAction> by store
