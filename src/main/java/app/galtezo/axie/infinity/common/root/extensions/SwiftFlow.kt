/*
 * Bridges a Kotlin Flow to plain callbacks. It launches collection in its own main-thread scope,
 * forwards each value to onEach, and reports the end through onCompletion. The returned
 * Cancellable is the only reference to that scope.
 */
package app.galtezo.axie.infinity.common.root.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

typealias CompletionHandler = (Throwable?) -> Unit

/**
 * Collects the Flow with onEach and onCompletion callbacks.
 * Returns a Cancellable that can stop the collection.
 */
fun <T> Flow<T>.collect(
    onEach: (T) -> Unit,
    onCompletion: CompletionHandler
): Cancellable {
    // SupervisorJob gives each call an independent scope, so cancelling one collection leaves the
    // others alone. Dispatchers.Main runs both callbacks on the main thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    scope.launch {
        try {
            this@collect.collect { value ->
                onEach(value)
            }
            // Reached only when the flow ends normally, so null means success.
            onCompletion(null)
        } catch (e: Throwable) {
            // Errors from the flow or from onEach arrive here. Cancelling through the returned
            // handle also ends here, with the cancellation exception.
            onCompletion(e)
        }
    }
    
    return object : Cancellable {
        override fun cancel() {
            scope.cancel()
        }
    }
}
