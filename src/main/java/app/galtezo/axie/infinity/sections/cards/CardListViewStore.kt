/*
 * Wraps the injected card list Store in a ViewModel and delegates all Store members to it, so
 * hiltViewModel can supply and retain it.
 */
package app.galtezo.axie.infinity.sections.cards

import androidx.lifecycle.ViewModel

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState

import com.galtezo.mgframework.architecture.Store

import javax.inject.Inject

class CardListViewStore @Inject constructor(
    private val store: Store<CardListState, CardListAction>
) : ViewModel(), Store<CardListState, CardListAction> by store
