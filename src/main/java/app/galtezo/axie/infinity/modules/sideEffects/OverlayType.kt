/*
 * Lists the three overlay kinds: energy counter, damage calculator and hub.
 */
package app.galtezo.axie.infinity.modules.sideEffects

enum class OverlayType {
    ENERGY_COUNTER,
    DAMAGE_CALCULATOR,
    HUB,
}
