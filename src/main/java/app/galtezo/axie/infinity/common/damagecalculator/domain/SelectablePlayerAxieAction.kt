/*
 * Toggle carries the position an axie takes when it becomes selected.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

sealed interface SelectablePlayerAxieAction {
    data class Toggle(val position: Int) : SelectablePlayerAxieAction
}
