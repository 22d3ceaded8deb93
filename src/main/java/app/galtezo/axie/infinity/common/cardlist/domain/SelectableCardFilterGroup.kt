/*
 * Models five immutable groups of card filters, each holding a list of selectable filters of one
 * kind (class, part, attack type, energy cost or effect). A caller passes a filter to
 * selectFilter, which casts it to the group's own kind and hands it to changeFilter. changeFilter
 * returns a new copy of the group in which the matching entry's selection is flipped.
 * selectedQuantity counts the selected entries, and type gives each variant a fixed number from 0
 * to 4.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

sealed class SelectableCardFilterGroup {
  data class AxieClass(val filters: List<SelectableCardFilter<ClassCardFilter>>) :
    SelectableCardFilterGroup() {
    /**
     * Recomputed on every read, so it always reflects the current list; three filters with two
     * selected gives 2, and an empty list gives 0.
     */
    override val selectedQuantity: Int
      get() = filters.count { it.isSelected }

    /**
     * The cast is not checked at runtime because generic types are erased. A filter of another
     * kind is therefore not rejected here; it only fails to match in the equality test below.
     */
    override fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup =
      changeFilter(filter as SelectableCardFilter<ClassCardFilter>)

    private fun changeFilter(filter: SelectableCardFilter<ClassCardFilter>): SelectableCardFilterGroup =
      copy(
        filters = filters.map {
          // Entries match on cardFilter equality, not on the isSelected flag. Every equal entry is
          // toggled, so duplicates flip together. If nothing matches, the result is an equal copy
          // with no change.
          if (it.cardFilter == filter.cardFilter) {
            it.copy(isSelected = !it.isSelected)
          } else {
            it
          }
        }
      )

    /**
     * Fixed per variant: 0 class, 1 part, 2 attack type, 3 energy cost, 4 effect.
     */
    override val type: Int = 0
  }

  data class Part(val filters: List<SelectableCardFilter<PartCardFilter>>) :
    SelectableCardFilterGroup() {
    override val selectedQuantity: Int
      get() = filters.count { it.isSelected }

    override fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup =
      changeFilter(filter as SelectableCardFilter<PartCardFilter>)

    /**
     * Toggles the matching entry like the other groups do. The flag is flipped rather than set, so
     * calling this twice with the same filter restores the original state.
     */
    fun changeFilter(filter: SelectableCardFilter<PartCardFilter>): SelectableCardFilterGroup =
      copy(
        filters = filters.map {
          if (it.cardFilter == filter.cardFilter) {
            it.copy(isSelected = !it.isSelected)
          } else {
            it
          }
        }
      )

    override val type: Int = 1
  }

  data class AttackType(val filters: List<SelectableCardFilter<AttackTypeCardFilter>>) :
    SelectableCardFilterGroup() {
    override val selectedQuantity: Int
      get() = filters.count { it.isSelected }

    override fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup =
      changeFilter(filter as SelectableCardFilter<AttackTypeCardFilter>)

    fun changeFilter(filter: SelectableCardFilter<AttackTypeCardFilter>): SelectableCardFilterGroup =
      copy(
        filters = filters.map {
          if (it.cardFilter == filter.cardFilter) {
            it.copy(isSelected = !it.isSelected)
          } else {
            it
          }
        }
      )

    override val type: Int = 2
  }

  data class EnergyCost(val filters: List<SelectableCardFilter<EnergyCostCardFilter>>) :
    SelectableCardFilterGroup() {
    override val selectedQuantity: Int
      get() = filters.count { it.isSelected }

    override fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup =
      changeFilter(filter as SelectableCardFilter<EnergyCostCardFilter>)

    fun changeFilter(filter: SelectableCardFilter<EnergyCostCardFilter>): SelectableCardFilterGroup =
      copy(
        filters = filters.map {
          if (it.cardFilter == filter.cardFilter) {
            it.copy(isSelected = !it.isSelected)
          } else {
            it
          }
        }
      )

    override val type: Int = 3
  }

  data class Effect(val filters: List<SelectableCardFilter<EffectCardFilter>>) :
    SelectableCardFilterGroup() {
    override val selectedQuantity: Int
      get() = filters.count { it.isSelected }

    override fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup =
      changeFilter(filter as SelectableCardFilter<EffectCardFilter>)

    fun changeFilter(filter: SelectableCardFilter<EffectCardFilter>): SelectableCardFilterGroup =
      copy(
        filters = filters.map {
          if (it.cardFilter == filter.cardFilter) {
            it.copy(isSelected = !it.isSelected)
          } else {
            it
          }
        }
      )

    override val type: Int = 4
  }

  /**
   * Each variant overrides this with a distinct constant, so it can tell the groups apart without
   * a type check.
   */
  abstract val type: Int
  abstract val selectedQuantity: Int

  /**
   * Returns a new group and leaves the receiver unchanged, so callers must keep the returned
   * value.
   */
  abstract fun selectFilter(filter: SelectableCardFilter<CardFilter>): SelectableCardFilterGroup
}
