/*
 * Declares a single-method handle that callers use to stop ongoing work.
 */
package app.galtezo.axie.infinity.common.root.extensions

interface Cancellable {
    fun cancel()
}
