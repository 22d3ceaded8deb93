package app.galtezo.axie.infinity.common.axie.data.models

/**
 * count is not range-checked, so zero or negative values are accepted as given.
 */
data class AxiePotentialPoints constructor(val axieClass: AxieClass, val count: Int)
