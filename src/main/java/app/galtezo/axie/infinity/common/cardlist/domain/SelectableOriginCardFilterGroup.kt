/*
 * Models a card filter panel as four immutable groups, each holding a list of selectable filters
 * of one kind, an integer type code and a live count of selected entries. A caller keeps a group
 * value, passes a chosen filter to selectFilter and stores the returned copy. The group it called
 * on keeps its old list.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

/**
 * The subclasses set these type codes: AxieClass 0, Part 1, Type 2, EnergyCost 3, so the codes do
 * not follow declaration order.
 */
sealed class SelectableOriginCardFilterGroup {
	abstract val type: Int
	abstract fun selectFilter(filter: SelectableOriginCardFilter<OriginCardFilter>): SelectableOriginCardFilterGroup
	abstract val selectedQuantity: Int

	data class AxieClass(val filters: List<SelectableOriginCardFilter<ClassOriginCardFilter>>) : SelectableOriginCardFilterGroup() {
		override val type: Int = 0

		/**
		 * Recounted from the list on every read, so it always matches the current filters; an
		 * empty list gives 0.
		 */
		override val selectedQuantity: Int get() {
			return filters.count {
				it.isSelected
			}
		}

		/**
		 * The cast lets every group share one entry point; changeFilter then matches only by
		 * cardFilter equality.
		 */
		override fun selectFilter(filter: SelectableOriginCardFilter<OriginCardFilter>): SelectableOriginCardFilterGroup {
			return changeFilter(filter as SelectableOriginCardFilter<ClassOriginCardFilter>)
		}

		/**
		 * Toggles rather than sets: every entry whose cardFilter equals the argument's flips
		 * isSelected, and the argument's own flag is ignored. Example: [A on, B off] with B gives
		 * [A on, B on], so selectedQuantity is 2; selecting B again gives [A on, B off]. With no
		 * match the result is an equal copy.
		 */
		private fun changeFilter(filter: SelectableOriginCardFilter<ClassOriginCardFilter>): SelectableOriginCardFilterGroup {
			return copy(
				filters = filters.map {
					if (it.cardFilter == filter.cardFilter) {
						it.copy(isSelected = !it.isSelected)
					} else {
						it
					}
				}
			)
		}
	}

	data class Type(val filters: List<SelectableOriginCardFilter<TypeOriginCardFilter>>) : SelectableOriginCardFilterGroup() {
		override val type: Int = 2

		override val selectedQuantity: Int get() {
			return filters.count {
				it.isSelected
			}
		}

		override fun selectFilter(filter: SelectableOriginCardFilter<OriginCardFilter>): SelectableOriginCardFilterGroup {
			return changeFilter(filter as SelectableOriginCardFilter<TypeOriginCardFilter>)
		}

		/**
		 * Same toggle as in AxieClass, but public, so a caller holding a Type can pass a typed
		 * filter without the cast.
		 */
		fun changeFilter(filter: SelectableOriginCardFilter<TypeOriginCardFilter>): SelectableOriginCardFilterGroup {
			return copy(
				filters = filters.map {
					if (it.cardFilter == filter.cardFilter) {
						it.copy(isSelected = !it.isSelected)
					} else {
						it
					}
				}
			)
		}
	}

	data class Part(val filters: List<SelectableOriginCardFilter<PartOriginCardFilter>>) : SelectableOriginCardFilterGroup() {
		override val type: Int = 1

		override val selectedQuantity: Int get() {
			return filters.count {
				it.isSelected
			}
		}

		override fun selectFilter(filter: SelectableOriginCardFilter<OriginCardFilter>): SelectableOriginCardFilterGroup {
			return changeFilter(filter as SelectableOriginCardFilter<PartOriginCardFilter>)
		}

		/**
		 * Same public toggle as in Type, for part filters.
		 */
		fun changeFilter(filter: SelectableOriginCardFilter<PartOriginCardFilter>): SelectableOriginCardFilterGroup {
			return copy(
				filters = filters.map {
					if (it.cardFilter == filter.cardFilter) {
						it.copy(isSelected = !it.isSelected)
					} else {
						it
					}
				}
			)
		}
	}

	data class EnergyCost(val filters: List<SelectableOriginCardFilter<EnergyCostOriginCardFilter>>) : SelectableOriginCardFilterGroup() {
		override val type: Int = 3

		override val selectedQuantity: Int get() {
			return filters.count {
				it.isSelected
			}
		}

		override fun selectFilter(filter: SelectableOriginCardFilter<OriginCardFilter>): SelectableOriginCardFilterGroup {
			return changeFilter(filter as SelectableOriginCardFilter<EnergyCostOriginCardFilter>)
		}

		/**
		 * Same public toggle as in Type, for energy cost filters.
		 */
		fun changeFilter(filter: SelectableOriginCardFilter<EnergyCostOriginCardFilter>): SelectableOriginCardFilterGroup {
			return copy(
				filters = filters.map {
					if (it.cardFilter == filter.cardFilter) {
						it.copy(isSelected = !it.isSelected)
					} else {
						it
					}
				}
			)
		}
	}
}
