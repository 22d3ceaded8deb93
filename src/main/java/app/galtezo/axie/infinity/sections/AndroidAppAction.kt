/*
 * Joins the root app's actions and the open-app-ad actions into one sealed action type, with a
 * Prism for each case that wraps or unwraps it.
 */
package app.galtezo.axie.infinity.sections

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.modules.ads.OpenAppAdAction
import com.galtezo.mgframework.architecture.Prism

sealed interface AndroidAppAction {
  data class RootAction(val action: AppAction) : AndroidAppAction

  data class OpenAppAd(val action: OpenAppAdAction) : AndroidAppAction

  companion object {

    /**
     * As a getter, it builds a new Prism on each access. It pairs wrapping through RootAction with
     * an unwrap that yields null for an OpenAppAd.
     */
    val appAction: Prism<AndroidAppAction, AppAction>
      get() = Prism(
          ::RootAction,
          { action ->
            if (action is RootAction) {
              action.action
            } else {
              null
            }
          }
      )

    val openAppAdAction: Prism<AndroidAppAction, OpenAppAdAction>
      get() = Prism(
          ::OpenAppAd,
          { action ->
            if (action is OpenAppAd) {
              action.action
            } else {
              null
            }
          }
      )
  }
}
