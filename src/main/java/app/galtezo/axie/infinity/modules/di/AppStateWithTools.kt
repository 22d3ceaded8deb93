/*
 * Writes a tools state back into the app state by storing its partial form in the tools field.
 * Every other app state field stays as it was.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState

object AppStateWithTools : (AppState, ToolsState) -> AppState {
    override fun invoke(source: AppState, focus: ToolsState): AppState =
        source.copy(tools = focus.toPartialState())
}
