/*
 * Wraps an OriginCardListAction in AppAction.OriginCardList, so card-list actions can travel as
 * the app-wide action type.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object AppViewModelModuleOriginCardListViewStore2InlinedGetOriginCardList1 : Function1<OriginCardListAction, AppAction> {
    override fun invoke(action: OriginCardListAction): AppAction {
        return AppAction.OriginCardList(action)
    }
}
