/*
 * Defines the energy calculator's analytics events, each one a sealed subclass that supplies an
 * event name and a parameter map. Format records whether the calculator ran inside the app or as
 * an overlay. Its name goes into each event's "source" parameter. Each subclass builds its
 * parameters by adding its own entries to the base map.
 */
package app.galtezo.axie.infinity.calculator.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class CalculatorEvent: AmplitudeAndFirebaseEvent {
    sealed interface Format {
        val name: String
        object InApp: Format {
            override val name: String = "app"
        }

        object Overlay: Format {
            override val name: String = "overlay"
        }
    }

    /**
     * The base map is empty. Each subclass overrides it with super.params plus its own keys, so a
     * key added here would appear in every event unless a subclass puts the same key.
     */
    override val params: Map<String, Any> = emptyMap()

    data class DidResetEnergyCalculator(
        val rounds: Int,
        val format: Format,
    ) : CalculatorEvent() {
        override val name: String = "didResetEnergyCalculator"
        override val params: Map<String, Any> =
            super.params + mapOf(
                "rounds" to rounds,
                "source" to format.name,
            )
    }

    data class DidClickNextRoundEnergyCalculator(
        val rounds: Int,
        val format: Format,
    ) : CalculatorEvent() {
        override val name: String = "didClickNextRoundEnergyCalculator"
        override val params: Map<String, Any> =
            super.params + mapOf(
                "rounds" to rounds,
                "source" to format.name,
            )
    }

    /**
     * Unlike the other two events, this one reports only the source and no round count.
     */
    data class FirstMatchPlayedV1(
        val format: Format,
    ) : CalculatorEvent() {
        override val name: String = "firstMatchPlayedV1"
        override val params: Map<String, Any> = super.params + mapOf("source" to format.name)
    }
}
