/*
 * Pairs an origin card filter with its read-only selected flag.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

data class SelectableOriginCardFilter<out F : OriginCardFilter>(
  val isSelected: Boolean,
  val cardFilter: F
)
