/*
 * Defines the analytics events sent when the damage calculator's cards change or when it is reset.
 * Each event subclass sets its name and builds params in its init block by adding its own fields
 * to the base class's empty map. The Format's name is stored under "source" in every event.
 */
package app.galtezo.axie.infinity.common.damagecalculator.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class DamageCalculatorEvent : AmplitudeAndFirebaseEvent {
    /**
     * Subclasses read this through super.params; the base constructor has already set it to the
     * empty map by the time their init blocks run.
     */
    public override val params: Map<String, Any> = emptyMap()

    public data class DidChangeCardOnDamageCalculator(val axieId: String, val selectedAxies: Int, val activeAxies: Int, val activeCardsAfterChange: Int, val totalActiveCardsAfterChange: Int, val format: Format) : DamageCalculatorEvent() {
        public override val name: String
        public override val params: Map<String, Any>

        // Because name and params are set here from constructor values, copy() runs this block
        // again and rebuilds them to match the new fields.
        init {
            this.name = "didChangeCardOnDamageCalculator"
            this.params = super.params + mapOf("axie_id" to axieId, "selected_axies" to selectedAxies, "active_axies" to activeAxies, "active_cards_after_change" to activeCardsAfterChange, "total_active_cards_after_change" to totalActiveCardsAfterChange, "source" to format.name)
        }
    }

    public data class DidResetDamageCalculator(val selectedAxies: Int, val activeAxies: Int, val totalActiveCards: Int, val format: Format) : DamageCalculatorEvent() {
        public override val name: String
        public override val params: Map<String, Any>

        init {
            this.name = "didResetDamageCalculator"
            this.params = super.params + mapOf("selected_axies" to selectedAxies, "active_axies" to activeAxies, "total_active_cards" to totalActiveCards, "source" to format.name)
        }
    }

    /** Where the damage calculator was used; reported as the "source" parameter. */
    public interface Format {
        val name: String

        public object Overlay : Format {
            override val name: String = "overlay"
        }

        public object InApp : Format {
            override val name: String = "app"
        }
    }
}
