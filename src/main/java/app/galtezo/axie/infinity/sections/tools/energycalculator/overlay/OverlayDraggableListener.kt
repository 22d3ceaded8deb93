package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.view.WindowManager

/**
 * Receives the overlay window's layout params each time they change.
 */
interface OverlayDraggableListener {
    fun onParamsChanged(updatedParams: WindowManager.LayoutParams)
}
