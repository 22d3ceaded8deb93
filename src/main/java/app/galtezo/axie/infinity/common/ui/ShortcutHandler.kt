/*
 * Builds key-event handlers that run a callback once each time a chosen key is released.
 */
package app.galtezo.axie.infinity.common.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

fun onKeyUp(key: Key, onEvent: () -> Unit): (KeyEvent) -> Boolean {
    return { e ->
        when (e.key == key) {
            // Returning true on KeyDown as well consumes the whole press, while any other key
            // returns false and passes on.
            true -> {
                if (e.type == KeyEventType.KeyUp) onEvent()
                true
            }
            else -> false
        }
    }
}
