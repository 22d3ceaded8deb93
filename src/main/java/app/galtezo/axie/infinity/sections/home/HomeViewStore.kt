/*
 * Wraps an injected player-list store in an Android ViewModel. Through delegation, every Store
 * member goes to that store, which is kept for as long as the ViewModel lives.
 */
package app.galtezo.axie.infinity.sections.home

import androidx.lifecycle.ViewModel

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

import com.galtezo.mgframework.architecture.Store

import javax.inject.Inject

class HomeViewStore @Inject constructor(
    private val store: Store<PlayerListState, PlayerListAction>,
) : ViewModel(),
    Store<PlayerListState, PlayerListAction> by store
