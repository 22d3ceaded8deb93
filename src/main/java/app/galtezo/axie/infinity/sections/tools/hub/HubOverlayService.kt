/*
 * Shows the hub overlay as a Compose view run from a service. onCreate builds one HubViewModel
 * from the injected analytics tracker and hands a new ComposeView to setOverlayView. In its setup
 * callback it sets start gravity on the params and renders HubOverlayContent. That content sends
 * changed layout params back through onParamsChanged, and removeViews later detaches the same
 * view.
 */
package app.galtezo.axie.infinity.sections.tools.hub

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.GaltezoOverlayService
import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@ExperimentalSettingsApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
class HubOverlayService : Hilt_HubOverlayService() {

    @Inject
    lateinit var settingsManager: OverlaySettingsManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned only in onCreate; removeViews reads it, so removeViews must not run before onCreate
     * or the lateinit access throws.
     */
    private lateinit var hubOverlayView: ComposeView

    override fun onCreate() {
        super.onCreate()
        // Built by hand with the injected tracker, so the content lambda below captures this one
        // instance for the view's whole life.
        val hubViewModel = HubViewModel(analyticsTracker)
        hubOverlayView = ComposeView(this)
        setOverlayView(hubOverlayView, false) { view, params ->
            params.gravity = Gravity.START
            // START gravity makes the window's x offset count from the leading screen edge.
            updateLayoutParams(params, view)

            view.setContent {
                // The same params object goes to the content, which hands changed params back here
                // with the view they belong to.
                HubOverlayContent(settingsManager, hubViewModel, params) {
                    onParamsChanged(it, hubOverlayView)
                }
            }
        }
    }

    override fun removeViews(windowManager: WindowManager?) {
        // Removing only an attached view with a non-null manager keeps a repeat call from making
        // removeView throw.
        if (hubOverlayView.isAttachedToWindow && windowManager != null) {
            windowManager.removeView(hubOverlayView)
        }
    }

}
