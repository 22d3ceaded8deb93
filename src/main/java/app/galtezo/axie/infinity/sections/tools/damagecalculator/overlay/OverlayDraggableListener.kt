/*
 * Can be written as a lambda and receives the updated window layout params together with the
 * ComposeView they belong to.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView

fun interface OverlayDraggableListener {
    fun onParamsChanged(updatedParams: WindowManager.LayoutParams, composeView: ComposeView)
}
