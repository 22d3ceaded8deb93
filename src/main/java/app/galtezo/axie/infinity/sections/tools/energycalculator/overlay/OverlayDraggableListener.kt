/*
 * Turns a view into a draggable overlay window. makeOverlayDraggable builds the window params and
 * installs a touch listener that writes new x and y into that same params object as the finger
 * moves. Each change is handed to OverlayDraggableListener so the caller can update the window.
 * Because the returned object is the one the listener mutates, the view's window should use it.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.graphics.PixelFormat
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlin.math.abs
import kotlin.math.roundToInt

interface OverlayDraggableListener {
    fun onParamsChanged(updatedParams: WindowManager.LayoutParams)
}

/**
 * Makes a wrap-content overlay window for view that a finger drags around: each move reports
 * the new params to the listener, and a release within 16 pixels of the press is a click.
 */
fun makeOverlayDraggable(view: View, listener: OverlayDraggableListener): WindowManager.LayoutParams {
    // On Android O and later, windows drawn over other apps need TYPE_APPLICATION_OVERLAY. Older
    // versions use TYPE_PHONE.
    val typeOverlay =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
    // Not focusable, so key input stays with the window beneath, and the translucent format lets
    // transparent content show through.
    val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        typeOverlay,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    // These locals are captured by the touch listener and carry state from the press through the
    // rest of one gesture.
    var initialX = 0
    var initialY = 0
    var dx = 0f
    var dy = 0f
    view.setOnTouchListener { touched, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = params.x
                initialY = params.y
                // This stores the offset from finger to window origin. For example, a window at
                // x=100 pressed at rawX=140 gives dx=-40, and a move to rawX=190 puts the window
                // at 150, keeping the grab point under the finger.
                dx = initialX - event.rawX
                dy = initialY - event.rawY
                true
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = (event.rawX + dx).roundToInt()
                params.y = (event.rawY + dy).roundToInt()
                listener.onParamsChanged(params)
                true
            }
            MotionEvent.ACTION_UP -> {
                // Only the end position is compared with the start, so a drag that returns within
                // 16 pixels still counts as a click.
                if (abs(params.x - initialX) <= 16 && abs(params.y - initialY) <= 16) {
                    touched.performClick()
                }
                true
            }
            else -> false
        }
    }
    return params
}
