/*
 * Runs a foreground service that shows Jetpack Compose views as system overlay windows. onCreate
 * gets the WindowManager, moves the service's own lifecycle owner through restore and ON_CREATE,
 * and starts the service in the foreground with a notification. setOverlayView gives each
 * ComposeView the shared lifecycle, view-model store and saved-state owner, plus its own
 * Recomposer on the UI-thread scope. It then makes the view draggable and adds it to the window
 * manager, and drag moves come back through onParamsChanged. Subclasses supply removeViews, which
 * onDestroy calls after cancelling recomposition and before sending ON_DESTROY and clearing the
 * store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.compositionContext
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import app.galtezo.axie.infinity.R

import com.badoo.reaktive.disposable.scope.DisposableScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class GaltezoOverlayService : LifecycleService(),
    OverlayDraggableListener,
    DisposableScope by DisposableScope() {

    /**
     * Set in onCreate and null before that, so every window call uses ?. and does nothing if the
     * service has not been created.
     */
    private var windowManager: WindowManager? = null
    private val viewModelStore = ViewModelStore()
    /**
     * One owner serves as both lifecycle and saved-state registry for every overlay view, because
     * a ComposeView outside an activity finds neither in its view tree.
     */
    private val lifecycleOwner: GaltezoLifecycleOwner = GaltezoLifecycleOwner()
    /**
     * Captured when the service is constructed, so every Recomposer and its recompose loop runs on
     * the thread that created the service.
     */
    private val coroutineContext: CoroutineContext = AndroidUiDispatcher.CurrentThread
    /**
     * Cancelling this scope in onDestroy stops the recompose loops of all views added through
     * setOverlayView.
     */
    private val runRecomposeScope = CoroutineScope(coroutineContext)

    abstract fun removeViews(windowManager: WindowManager?)

    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        this.scope()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The saved-state registry has to be restored before the lifecycle reaches CREATED, and
        // null means there is no previous state.
        lifecycleOwner.performRestore(null)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // From Android O on, a foreground notification needs a channel, so that path creates one
        // first; older versions accept a bare Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else {
            startForeground(1, Notification())
        }
    }

    fun setOverlayView(
        composeView: ComposeView,
        fillMaxWidth: Boolean = false,
        params: WindowManager.LayoutParams? = null,
        clipToOutline: Boolean = false,
        viewCreated: (ComposeView, WindowManager.LayoutParams) -> Unit,
    ) {
        composeView.setViewTreeLifecycleOwner(lifecycleOwner)
        composeView.setViewTreeViewModelStoreOwner(object : ViewModelStoreOwner {
            override val viewModelStore = this@GaltezoOverlayService.viewModelStore
        })
        composeView.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        // Each view gets its own Recomposer, and it applies no composition changes until
        // runRecomposeAndApplyChanges is running in the launched coroutine.
        val recomposer = Recomposer(coroutineContext)
        composeView.compositionContext = recomposer
        runRecomposeScope.launch {
            recomposer.runRecomposeAndApplyChanges()
        }
        // Disposes the composition once the view leaves the window, for example after removeView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.clipToOutline = clipToOutline
        // Caller-supplied params take precedence over the defaults. The draggable helper calls
        // onParamsChanged once before addView, and that call is skipped because the view is not
        // yet attached.
        val layoutParams = composeView.makeOverlayDraggable(
            listener = this,
            layoutParams = params ?: getLayoutParams(fillMaxWidth = fillMaxWidth)
        )
        windowManager?.addView(composeView, layoutParams)
        // The callback receives the same params object that drags change in place, so a caller can
        // keep it for later updates.
        viewCreated(composeView, layoutParams)
    }

    private fun startMyOwnForeground() {
        val channelId = "calculatorService"
        val channelName = "Calculator Overlay"
        // Minimum importance here and minimum priority on the notification keep it as unobtrusive
        // as the platform allows.
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_MIN
        )
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder.setOngoing(true)
            .setContentTitle(getString(R.string.EnergyCalculator_Service_Title))
            .setContentText(getString(R.string.EnergyCalculator_Service_Message))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Uses the same notification id, 1, as the pre-O path.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        dispose()
        super.onDestroy()
        runRecomposeScope.cancel()
        stopForeground(true)
        stopSelf()

        removeViews(windowManager)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    /**
     * Every drag move arrives here. The attachment check skips the first call made before addView
     * and any call after removal, when updateViewLayout would throw.
     */
    override fun onParamsChanged(updatedParams: WindowManager.LayoutParams, composeView: ComposeView) {
        if (composeView.isAttachedToWindow) {
            windowManager?.updateViewLayout(composeView, updatedParams)
        }
    }

    /**
     * Sets both the view's own params and the window's params, so the view must already have been
     * added to the window manager.
     */
    fun updateLayoutParams(params: ViewGroup.LayoutParams, composeView: ComposeView) {
        composeView.layoutParams = params
        windowManager?.updateViewLayout(composeView, params)
    }

    /**
     * Null or detached views are ignored, so repeated removal does nothing.
     */
    fun removeView(view: ComposeView?) {
        if (view?.isAttachedToWindow == true) {
            windowManager?.removeView(view)
        }
    }

    /**
     * Width is either full screen or wrap-content. FLAG_NOT_FOCUSABLE sends key input to the app
     * underneath.
     */
    fun getLayoutParams(fillMaxWidth: Boolean): WindowManager.LayoutParams {
        val typeOverlay =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE

        val params = WindowManager.LayoutParams(
            if (fillMaxWidth) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            typeOverlay,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        return params
    }
}
