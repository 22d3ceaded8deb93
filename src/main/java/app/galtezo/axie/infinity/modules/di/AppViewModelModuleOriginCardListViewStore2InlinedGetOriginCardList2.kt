/*
 * Unwraps an OriginCardListAction from AppAction.OriginCardList via a safe cast, so every other
 * AppAction variant produces null instead of throwing.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object AppViewModelModuleOriginCardListViewStore2InlinedGetOriginCardList2 : Function1<AppAction, OriginCardListAction?> {
    override fun invoke(action: AppAction): OriginCardListAction? {
        return (action as? AppAction.OriginCardList)?.action
    }
}
