package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

/**
 * Different versions of the Damage Calculator UI
 */
enum class DamageCalculatorViewType {
    IN_APP, // in app Damage calculator
    OVERLAY, // Overlay damage calculator
}
