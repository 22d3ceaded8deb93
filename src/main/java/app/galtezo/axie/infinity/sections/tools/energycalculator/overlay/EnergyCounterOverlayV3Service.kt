/*
 * Runs a floating energy-counter overlay as a service, drawing Compose content in one or more
 * overlay windows. onCreate builds three ComposeViews, derives a store narrowed to the energy
 * calculator slice of the app state, and watches the overlay type setting. Each emitted type tears
 * the views down and rebuilds either a single column window or three windows: top, left and right.
 * Every window shares the same derived store, settings manager and HubViewModel, so all of them
 * read and dispatch against one state. removeViews detaches only the views that are currently
 * attached.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.content.res.Resources
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.utils.compose
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.GaltezoOverlayService
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
@ExperimentalComposeUiApi
class EnergyCounterOverlayV3Service : Hilt_EnergyCounterOverlayV3Service() {

    @Inject
    lateinit var store: Store<AppState, AppAction>

    @Inject
    lateinit var settingsManager: OverlaySettingsManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * These are lateinit, so onCreate must assign them before removeViews runs.
     */
    private lateinit var mainView: ComposeView
    private lateinit var secondaryView: ComposeView
    private lateinit var terciaryView: ComposeView

    override fun onCreate() {
        super.onCreate()
        mainView = ComposeView(this)
        secondaryView = ComposeView(this)
        terciaryView = ComposeView(this)

        // Store focused on the energy calculator part of the app state
        val overlayStore = store.derived(
            { it: AppState -> (ToolsState.energyCalculator.get compose AppState.tools.get)(it) },
            { it: EnergyCalculatorAction -> (AppAction.tools.embed compose ToolsAction.energyCalculator.embed)(it) }
        )

        // Created once outside the setting collector, so the same model survives every rebuild
        // caused by a type change.
        val model = HubViewModel(analyticsTracker)

        // Collected in lifecycleScope, so rebuilding stops with the service lifecycle; each new
        // overlay type reruns the whole teardown and rebuild.
        settingsManager.overlayType
            .onEach { overlayType ->
                mainView.disposeComposition()

                // Destroy all and start again
                removeView(mainView)
                // All three views are removed even when the next layout is Column, so switching
                // away from Horizontal drops the side windows.
                removeView(secondaryView)
                removeView(terciaryView)

                // A type matching neither branch leaves no overlay window after the removals
                // above.
                if (overlayType == EnergyCounterOverlayType.Column) {
                    // The callback receives the view and its layout params; the same layout object
                    // is handed to the content, so positions the content writes into it are pushed
                    // to the window by the updateLayoutParams callback.
                    setOverlayView(mainView, false) { view, layout ->

                        layout.gravity = Gravity.START
                        updateLayoutParams(layout, view)

                        view.setContent {
                            // The content gets a reference to this service's onDestroy, which it
                            // can call to end the overlay.
                            EnergyCounterOverlayV3ColumnContent(overlayStore, settingsManager, model, ::onDestroy, layout) {
                                updateLayoutParams(layout, view)
                            }
                        }
                    }
                } else if (overlayType == EnergyCounterOverlayType.Horizontal) {
                    setOverlayView(mainView, false) { view, layout ->
                        layout.gravity = Gravity.TOP

                        updateLayoutParams(layout, view)
                        view.setContent {
                            // Unlike the side panels, the top content gets no layout or update
                            // callback, so it cannot move its own window.
                            EnergyCounterOverlayV3MainContent(overlayStore, settingsManager, model,::onDestroy)
                        }
                    }

                    setOverlayView(secondaryView, false) { view, layout ->
                        layout.gravity = Gravity.START
                        updateLayoutParams(layout, view)

                        view.setContent {
                            EnergyCounterOverlayV3LeftContent(overlayStore, settingsManager, layout) {
                                updateLayoutParams(layout, view)
                            }
                        }
                    }

                    setOverlayView(terciaryView, false) { view, layout ->
                        layout.x = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()

                        updateLayoutParams(layout, view)
                        view.setContent {
                            EnergyCounterOverlayV3RightContent(overlayStore, settingsManager, layout) {
                                updateLayoutParams(layout, view)
                            }
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * A null window manager removes nothing. The attachment checks skip views that are not in a
     * window, because WindowManager.removeView throws for a view it does not hold.
     */
    override fun removeViews(windowManager: WindowManager?) {
        if (mainView.isAttachedToWindow) {
            windowManager?.removeView(mainView)
        }
        if (secondaryView.isAttachedToWindow) {
            windowManager?.removeView(secondaryView)
        }
        if (terciaryView.isAttachedToWindow) {
            windowManager?.removeView(terciaryView)
        }
    }
}
