package app.galtezo.axie.infinity.extensions

import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import kotlin.math.abs
import kotlin.math.roundToInt

@ExperimentalComposeUiApi
fun Modifier.overlayDraggable(
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
    onClick: () -> Unit
): Modifier {
    // A release within 16 pixels of the starting position on both axes still counts as a click.
    val dragTolerance = 16
    var widgetInitialX = 0
    var widgetDX = 0f
    var widgetInitialY = 0
    var widgetDY = 0f
    return pointerInteropFilter {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> {
                widgetInitialX = layoutParams.x
                widgetInitialY = layoutParams.y
                // This is the widget-to-finger offset, so MOVE keeps the grab point under the
                // finger; with x=100 and rawX=140, the offset is -40.
                widgetDX = widgetInitialX - it.rawX
                widgetDY = widgetInitialY - it.rawY
                return@pointerInteropFilter true
            }

            // The tap test compares layoutParams, not the pointer, so it relies on MOVE having
            // written the new position.
            MotionEvent.ACTION_UP -> {
                // Se a posição mudou além da tolerância, não é um click normal,
                // mas sim o fim de um arraste do widget
                if (abs(layoutParams.x - widgetInitialX) <= dragTolerance &&
                    abs(layoutParams.y - widgetInitialY) <= dragTolerance
                ) {
                    onClick()
                }
                return@pointerInteropFilter true
            }

            MotionEvent.ACTION_MOVE -> {
                // Calculando a posição do widget
                val newX = it.rawX + widgetDX
                val newY = it.rawY + widgetDY

                // Definindo os novos valores dos layoutParams com a nova posição
                layoutParams.x = newX.roundToInt()
                layoutParams.y = newY.roundToInt()

                // Atualiza os paramentros
                onParamsChanged(layoutParams)

                return@pointerInteropFilter true
            }

            else -> return@pointerInteropFilter false
        }
    }
}
