package app.galtezo.axie.infinity.common.cardlist.domain

/**
 * Equality includes isSelected, so selected and unselected copies differ.
 */
data class SelectableOriginCardFilter<F : OriginCardFilter>(
  val isSelected: Boolean,
  val cardFilter: F
)
