/*
 * Wraps a tools action as AppAction.Tools, the inverse of AppActionToToolsAction's narrowing.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction

object ToolsActionToAppAction : (ToolsAction) -> AppAction {
    override fun invoke(it: ToolsAction): AppAction = AppAction.Tools(it)
}
