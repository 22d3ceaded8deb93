/*
 * Wraps each origin card list action in AppAction.OriginCardList, so the feature's actions can be
 * handled as app-level actions.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

internal object AppViewModelModuleOriginCardListViewStore2 : Function1<OriginCardListAction, AppAction> {
    override fun invoke(it: OriginCardListAction): AppAction = AppAction.OriginCardList(action = it)
}
