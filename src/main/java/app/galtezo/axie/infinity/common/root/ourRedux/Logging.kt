/*
 * Writes a debug-level logcat message under the given tag.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import android.util.Log

fun log(key: String, message: String) {
    Log.d(key, message)
}
