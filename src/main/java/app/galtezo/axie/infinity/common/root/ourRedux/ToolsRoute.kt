/*
 * Names the two tool screens that navigation can select.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

sealed class ToolsRoute {
    object EnergyCalculator : ToolsRoute()
    object DamageCalculator : ToolsRoute()
}
