/*
 * Holds the root app state beside the open-app-ad state, with a Lens for each field that reads
 * that part or rebuilds the whole through copy, leaving the other field as it was.
 */
package app.galtezo.axie.infinity.sections

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.modules.ads.OpenAppAdState

import com.galtezo.mgframework.architecture.Lens

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
data class AndroidAppState(
    val appState: AppState = AppState.newState(),
    val openAppAdState: OpenAppAdState = OpenAppAdState()
) {
  companion object {
    /**
     * As a getter, it builds a new Lens on each access. Its setter returns a copy, so the given
     * AndroidAppState is not changed.
     */
    val appState: Lens<AndroidAppState, AppState>
      get() = Lens({ state -> state.appState }) { state, appState ->
        state.copy(appState = appState)
      }

    val openAppAdState: Lens<AndroidAppState, OpenAppAdState>
      get() = Lens({ state -> state.openAppAdState }) { state, openAppAdState ->
        state.copy(openAppAdState = openAppAdState)
      }
  }
}
