/*
 * Pairs a card filter with a flag that says whether it is selected.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

data class SelectableCardFilter<out F : CardFilter>(
    val isSelected: Boolean,
    val cardFilter: F
)
