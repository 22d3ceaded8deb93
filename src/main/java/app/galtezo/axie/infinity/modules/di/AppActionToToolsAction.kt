/*
 * Narrows an app-wide action to its tools action and returns null for every action that is not
 * AppAction.Tools.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction

object AppActionToToolsAction : (AppAction) -> ToolsAction? {
    override fun invoke(action: AppAction): ToolsAction? = (action as? AppAction.Tools)?.action
}
