/*
 * Keeps the activity's screen from turning off by setting the window's keep-screen-on flag when
 * isPrevented is true, and clears that flag otherwise.
 */
package app.galtezo.axie.infinity.common.settings

import android.app.Activity
import android.view.WindowManager

class ToggleAutoLockPreventionCommand(
    val isPrevented: Boolean
) {
    fun invoke(activity: Activity) {
        if (isPrevented) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
