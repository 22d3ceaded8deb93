/*
 * Shows the energy calculator as a draggable floating window on top of other apps, driven by a
 * store of calculator state. Each emission of the configured overlay size tears down the current
 * view and calls initializeUI. initializeUI inflates the layout for that size, binds its views and
 * wires their clicks to store actions. It then restores the saved position, subscribes to state
 * and opacity, and finally adds the window through onStartCommand. Drags come back through
 * onParamsChanged, which updates the window and saves its position. view, params and isOverlayOn
 * are shared by all of these, and params must be set by initializeUI before onParamsChanged or
 * onStartCommand can run.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleService
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.OverlaySize
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The class is passed to makeOverlayDraggable as the listener for new layout params; the
 * DisposableScope delegate supplies the scope() call that ties the state subscription to this
 * object.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class CalculatorOverlayWindow(
    private val context: Context,
    private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    private val scope: CoroutineScope,
    private val service: LifecycleService,
    private val settingsManager: OverlaySettingsManager
) : OverlayDraggableListener, DisposableScope by DisposableScope() {

    private lateinit var layoutInflater: LayoutInflater
    private var windowManager: WindowManager? = null
    private var view: View? = null
    /**
     * Set by onStartCommand when the view is added and cleared by close; a size rebuild leaves it
     * true, which onStartCommand handles by also checking attachment.
     */
    private var isOverlayOn = false
    /**
     * Disposed before each rebuild so that two state subscriptions never update the views at the
     * same time.
     */
    private var stateDisposable: Disposable? = null

    private lateinit var overlayRoot: ConstraintLayout

    private lateinit var overlayTitle: TextView
    private lateinit var currentEnergy: TextView

    private lateinit var increaseEnergy: FrameLayout
    private lateinit var decreaseEnergy: FrameLayout
    private lateinit var energyGained: TextView
    private lateinit var energyDestroyed: TextView
    private lateinit var increaseEnergyGained: ImageView
    private lateinit var decreaseEnergyGained: ImageView
    private lateinit var increaseEnergyDestroyed: ImageView
    private lateinit var decreaseEnergyDestroyed: ImageView
    private lateinit var energyContainer: ConstraintLayout
    private lateinit var energyGainedContainer: ConstraintLayout
    private lateinit var energyLostContainer: ConstraintLayout
    private lateinit var hideOverlay: ImageView
    private lateinit var nextRound: Button
    private lateinit var resetCombat: ImageView

    private lateinit var alertRoot: LinearLayout
    private lateinit var alertTitle: TextView
    private lateinit var closeOverlay: ImageView
    /**
     * Assigned only in initializeUI; reading it earlier throws because it is lateinit.
     */
    private lateinit var params: WindowManager.LayoutParams
    private var overlaySettingsJob: Job? = null
    private var alertJob: Job? = null

    init {
        // Rebuild the overlay whenever the configured size changes
        settingsManager.overlaySize.onEach {
            // Read once so that the parent check, the attachment check and the removal all act on
            // the same instance; on the first emission it is null and only initializeUI runs.
            val currentView = view

            (currentView?.parent as? ViewGroup)?.removeAllViews()
            if (currentView != null && currentView.isAttachedToWindow) {
                windowManager?.removeViewImmediate(currentView)
            }
            stateDisposable?.dispose()
            // Stops the old opacity collector before initializeUI starts a new one.
            overlaySettingsJob?.cancel()
            initializeUI(OverlaySize.overlayFromSize(it))
        }.launchIn(scope)
    }

    /**
     * Selects the text that showAlert puts in the alert banner; NextRound carries the round number
     * to display.
     */
    sealed class AlertType {
        object ResetGame : AlertType()
        data class NextRound(val round: Int) : AlertType()
    }

    fun initializeUI(overlaySize: OverlaySize) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            this@CalculatorOverlayWindow.layoutInflater = this
            // Inflated with no parent, so the window layout comes only from params when the view
            // is added.
            view = when (overlaySize) {
                is OverlaySize.Medium -> inflate(R.layout.view_calculator_overlay, null)
                is OverlaySize.Small -> inflate(R.layout.view_calculator_overlay_small, null)
                is OverlaySize.Large -> inflate(R.layout.view_calculator_overlay_large, null)
            }
        }
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        overlayRoot = view!!.findViewById<ConstraintLayout>(R.id.overlayRoot)
        overlayTitle = view!!.findViewById<TextView>(R.id.overlayTitle)
        currentEnergy = view!!.findViewById<TextView>(R.id.enemyEnergy)

        increaseEnergy = view!!.findViewById<FrameLayout>(R.id.increaseEnergyContainer)
        decreaseEnergy = view!!.findViewById<FrameLayout>(R.id.decreaseEnergyContainer)
        energyGained = view!!.findViewById<TextView>(R.id.gainedEnergy)
        energyDestroyed = view!!.findViewById<TextView>(R.id.lostEnergy)
        increaseEnergyGained = view!!.findViewById<ImageView>(R.id.increaseGainedEnergy)
        decreaseEnergyGained = view!!.findViewById<ImageView>(R.id.decreaseGainedEnergy)
        increaseEnergyDestroyed = view!!.findViewById<ImageView>(R.id.increaseLostEnergy)
        decreaseEnergyDestroyed = view!!.findViewById<ImageView>(R.id.decreaseLostEnergy)
        energyContainer = view!!.findViewById<ConstraintLayout>(R.id.enemyEnergyContainer)
        energyGainedContainer = view!!.findViewById<ConstraintLayout>(R.id.gainedEnergyContainer)
        energyLostContainer = view!!.findViewById<ConstraintLayout>(R.id.lostEnergyContainer)
        nextRound = view!!.findViewById<Button>(R.id.nextRound)
        resetCombat = view!!.findViewById<ImageView>(R.id.resetCombat)
        closeOverlay = view!!.findViewById<ImageView>(R.id.closeOverlay)
        hideOverlay = view!!.findViewById<ImageView>(R.id.hideOverlay)

        alertRoot = view!!.findViewById<LinearLayout>(R.id.overlayAlertRoot)
        alertTitle = view!!.findViewById<TextView>(R.id.overlayAlertTitle)

        // close removes the window and cancels scope, then the service's onDestroy is called
        // directly.
        closeOverlay.setOnClickListener {
            this.close()
            service.onDestroy()
        }

        // Returns the layout params later used by addView, and registers this object so that drag
        // moves reach onParamsChanged.
        params = makeOverlayDraggable(view!!, this@CalculatorOverlayWindow)

        // Restore the last saved overlay position
        scope.launch {
            // Either order with addView works: if this runs first, onParamsChanged skips the
            // unattached view but the changed params object is what addView uses; if it runs
            // later, onParamsChanged moves the live window and saves the position back.
            settingsManager.getPosition().let {
                params.x = it.first
                params.y = it.second
                onParamsChanged(params)
            }
        }

        decreaseEnergy.setOnClickListener {
            store.send(EnergyCalculatorAction.DecrementTotalEnergy)
        }

        increaseEnergy.setOnClickListener {
            store.send(EnergyCalculatorAction.IncrementTotalEnergy)
        }

        increaseEnergyGained.setOnClickListener {
            store.send(EnergyCalculatorAction.IncrementGainedEnergy)
        }

        decreaseEnergyGained.setOnClickListener {
            store.send(EnergyCalculatorAction.DecrementGainedEnergy)
        }

        increaseEnergyDestroyed.setOnClickListener {
            store.send(EnergyCalculatorAction.IncrementLostEnergy)
        }

        decreaseEnergyDestroyed.setOnClickListener {
            store.send(EnergyCalculatorAction.DecrementLostEnergy)
        }

        hideOverlay.setOnClickListener {
            changeOverlayVisibility()
        }

        // The alert is shown before the Reset action is sent, and the action is tagged with the
        // Overlay format.
        resetCombat.setOnClickListener {
            showAlert(AlertType.ResetGame)
            store.send(EnergyCalculatorAction.Reset(CalculatorEvent.Format.Overlay))
        }

        // The subscriptions start before the window is added, so the first state is rendered into
        // the views as soon as they appear.
        handleUi()
        onStartCommand()
    }

    /**
     * Calling updateViewLayout for a view that is not attached to the window manager throws, so
     * updates made before addView or after removal are dropped and are not saved.
     */
    override fun onParamsChanged(updatedParams: WindowManager.LayoutParams) {
        view?.takeIf { it.isAttachedToWindow }?.let {
            windowManager?.updateViewLayout(view, updatedParams)
            saveOverlayPosition(updatedParams.x, updatedParams.y)
        }
    }

    private fun saveOverlayPosition(x: Int, y: Int) {
        // Each update launches its own write, so a drag that sends many updates also saves many
        // times.
        scope.launch { settingsManager.setPosition(x, y) }
    }

    fun onStartCommand() {
        // After a size rebuild, isOverlayOn is still true but the new view is not attached, so the
        // else branch adds it; only a view that is really showing gets removed.
        if (isOverlayOn && view?.isAttachedToWindow == true) {
            windowManager?.removeViewImmediate(view)
            isOverlayOn = false
        } else {
            windowManager?.addView(view, params)
            isOverlayOn = true
        }
    }

    private fun handleUi() {
        // Views may only be touched on the main thread, so state is observed on the main scheduler
        // before the text fields are written.
        stateDisposable = store.state.observeOn(mainScheduler).subscribe {
            overlayTitle.text = context.getString(R.string.overlay_title, it.currentRound)
            energyGained.text = it.gainedEnergy.toString()
            energyDestroyed.text = it.lostEnergy.toString()
            currentEnergy.text = it.totalEnergy.toString()

            // The listener is replaced on every state so that it uses the latest round; in round 3
            // a tap shows "Round 4" and then sends NextRound.
            nextRound.setOnClickListener { _ ->
                showAlert(AlertType.NextRound(it.currentRound + 1))
                store.send(EnergyCalculatorAction.NextRound(CalculatorEvent.Format.Overlay))
            }
        }.scope()

        overlaySettingsJob = settingsManager.overlayOpacity.onEach {
            // The opacity value is scaled from 0..1 to a 0..255 alpha, so 0.5 gives 127 after
            // toInt drops the .5.
            overlayRoot.background.alpha = (it * 0xFF).toInt()
            onParamsChanged(params)
        }.launchIn(scope)
    }

    private fun showAlert(type: AlertType) {
        // Cancelling the running alert stops its timer, so it cannot hide the new alert early.
        alertJob?.cancel()
        alertJob = scope.launch {
            alertTitle.text = when (type) {
                is AlertType.ResetGame -> context.getString(MR.strings.energyCalculator_OverlayAlert_ResetGameTitle.resourceId)
                is AlertType.NextRound -> "${context.getString(MR.strings.energyCalculator_Overlay_Round_Title.resourceId)} ${type.round}"
            }
            alertRoot.visibility = View.VISIBLE
            // The alert shows for 400 ms after the latest one: a second alert within that time
            // cancels the first one's timer.
            delay(400)
            alertRoot.visibility = View.GONE
        }
    }

    fun close() {
        try {
            // removeViewImmediate runs only when the view was added, which avoids removing a view
            // the window manager does not hold.
            if (isOverlayOn) {
                windowManager?.removeViewImmediate(view)
            }
            isOverlayOn = false
            view?.invalidate()
            (view?.parent as? ViewGroup)?.removeAllViews()

            stateDisposable?.dispose()
            overlaySettingsJob?.cancel()
            // Cancelling the scope also stops the overlaySize collector from init, so this
            // instance cannot be rebuilt after close.
            scope.cancel()
        } catch (e: Exception) {
            // Any failure during teardown is only logged and never rethrown to the click handler.
            Log.d("OverlayClose", e.toString())
        }
    }

    /**
     * Both containers flip together, so they stay in the same state, and the icon shows drop_up
     * while they are visible.
     */
    private fun changeOverlayVisibility() {
        changeVisibility(energyLostContainer)
        changeVisibility(energyGainedContainer)
        hideOverlay.setImageResource(
            if (energyLostContainer.visibility == View.VISIBLE) R.drawable.drop_up
            else R.drawable.drop_down
        )
    }

    private fun changeVisibility(view: View) {
        // INVISIBLE is treated like GONE here, so any state other than VISIBLE becomes VISIBLE.
        view.visibility = when {
            view.visibility == View.VISIBLE -> View.GONE
            else -> View.VISIBLE
        }
    }
}
