/*
 * Defines the actions a profile axie search can receive, plus a prism that wraps an id and
 * sub-action pair into a SelectablePlayerAxie and unwraps it back.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import com.galtezo.mgframework.architecture.Prism

sealed interface SearchAxiesFromProfileAction {
    object SortSelectedAxies : SearchAxiesFromProfileAction
    object ClearSelection : SearchAxiesFromProfileAction
    object AddAxies : SearchAxiesFromProfileAction

    /**
     * Pairs a per-axie sub-action with the id of the axie it targets.
     */
    data class SelectablePlayerAxie(
        val id: String,
        val action: SelectablePlayerAxieAction
    ) : SearchAxiesFromProfileAction

    companion object {
        /**
         * A new Prism is built on each read. The first lambda throws on a null pair instead of
         * building an action. The second returns null for the three object actions.
         */
        val selectablePlayer: Prism<SearchAxiesFromProfileAction, Pair<String, SelectablePlayerAxieAction>>
            get() = Prism(
                { idAndAction: Pair<String, SelectablePlayerAxieAction>? ->
                    idAndAction?.let { (id, action) ->
                        SelectablePlayerAxie(id, action)
                    } ?: error("This case cannot be possible")
                },
                { action: SearchAxiesFromProfileAction ->
                    when (action) {
                        is SelectablePlayerAxie -> action.id to action.action
                        else -> null
                    }
                }
            )
    }
}
