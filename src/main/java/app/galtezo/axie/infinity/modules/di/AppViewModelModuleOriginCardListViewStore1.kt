/*
 * Reads the OriginCardListState from AppState through a single lens on originCardList; the lens
 * also holds a copy-based setter, but only get is called here.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens

internal object AppViewModelModuleOriginCardListViewStore1 : Function1<AppState, OriginCardListState> {
    override fun invoke(state: AppState): OriginCardListState {
        return Lens<AppState, OriginCardListState>(
            { it.originCardList },
            { g, l -> g.copy(originCardList = l) }
        ).get(state)
    }
}
