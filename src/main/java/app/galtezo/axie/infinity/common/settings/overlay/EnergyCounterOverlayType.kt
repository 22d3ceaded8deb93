/*
 * Maps overlay layouts to integer codes and back: Column is 1 and Horizontal is 2.
 */
package app.galtezo.axie.infinity.common.settings.overlay

sealed interface EnergyCounterOverlayType {
    val type: Int

    object Column : EnergyCounterOverlayType {
        override val type: Int
            get() = 1
    }

    object Horizontal : EnergyCounterOverlayType {
        override val type: Int
            get() = 2
    }

    companion object {
        /**
         * Any code other than 2, including an unknown one, maps to Column, so decoding never
         * fails.
         */
        fun getType(type: Int): EnergyCounterOverlayType {
            return when (type) {
                1 -> Column
                2 -> Horizontal
                else -> Column
            }
        }
    }
}
