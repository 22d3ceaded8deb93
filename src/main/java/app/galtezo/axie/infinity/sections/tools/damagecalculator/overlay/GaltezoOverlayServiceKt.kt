/*
 * Makes a ComposeView movable as an overlay window by turning its touch events into x and y
 * changes on WindowManager.LayoutParams. Local variables captured by the touch listener keep the
 * press position and finger offset between the events of one gesture. Each move rewrites the
 * params and reports them to the listener, which applies them to the window, and a release near
 * the press point counts as a click.
 */
@file:JvmName("GaltezoOverlayServiceKt")

package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.graphics.PixelFormat
import android.os.Build
import android.view.MotionEvent
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Measured in window coordinates; for a press at x 100, a release at x 116 still clicks but x 117
 * does not.
 */
private const val DRAG_TOLERANCE = 16
fun ComposeView.makeOverlayDraggable(
    listener: OverlayDraggableListener,
    layoutParams: WindowManager.LayoutParams? = null,
): WindowManager.LayoutParams {

    // These four values live in the listener's closure and persist from ACTION_DOWN through the
    // following MOVE and UP events.
    var initialX = 0
    var initialY = 0
    var dx = 0f
    var dy = 0f

    val typeOverlay =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE

    // Caller params are changed in place by drags rather than copied.
    val params = layoutParams ?: WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        typeOverlay,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

    setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = params.x
                initialY = params.y
                // Offset from the finger to the window origin; with params.x 100 and rawX 340, dx
                // is -240, and moving the finger to 400 gives newX 160.
                dx = initialX - event.rawX
                dy = initialY - event.rawY

                return@setOnTouchListener true
            }
            MotionEvent.ACTION_MOVE -> {
                val newX: Float = event.rawX + dx
                val newY: Float = event.rawY + dy
                params.x = newX.roundToInt()
                params.y = newY.roundToInt()
                // No early return here, so the move falls through to the final true and is
                // consumed.
                listener.onParamsChanged(params, this)
            }
            MotionEvent.ACTION_UP -> {
                // A release close to the press position counts as a click rather than a drag
                if (abs(params.x - initialX) <= DRAG_TOLERANCE && abs(params.y - initialY) <= DRAG_TOLERANCE) {
                    performClick()
                }
                return@setOnTouchListener true
            }
            else -> return@setOnTouchListener false
        }
        true
    }

    // Reports the starting params once, and the returned object is the same one every later drag
    // changes.
    listener.onParamsChanged(params, this)
    return params
}
