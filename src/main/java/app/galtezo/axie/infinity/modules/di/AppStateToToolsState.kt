/*
 * Derives the tools screen state from the whole app state. The linked profile's axies are read
 * through a lens, prism and lens chain over the player list. The route and the calculator states
 * are copied unchanged from appState.tools.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism

object AppStateToToolsState : (AppState) -> ToolsState {
    override fun invoke(appState: AppState): ToolsState {
        // Player list -> linked profile -> filled profile -> overview; null when no filled profile is linked
        val overview = Lens(PlayerListToLinkedProfile, PlayerListWithFocusedProfile)
            .plus(Prism(FilledProfileToProfileState, ProfileStateToFilledProfile))
            .plus(Lens(FilledProfileToOverview, FilledProfileWithOverview))
            .extract(appState.playerList)
        val axies = overview?.axies
        return ToolsState(
            profileAxies = if (axies != null) {
                ProfileAxies.Linked(axies = axies)
            } else ProfileAxies.ProfileNotLinked,
            currentRoute = appState.tools.currentRoute,
            energyCalculator = appState.tools.energyCalculator,
            damageCalculator = appState.tools.damageCalculator
        )
    }
}
