/*
 * Runs a suspending block up to times attempts, waiting between failures with an exponential delay
 * capped at maxDelay.
 */
package app.galtezo.axie.infinity.common.utils

import kotlinx.coroutines.delay

inline suspend fun <T> retry(times: Int=3, initialDelay: Long = 100 , maxDelay: Long = 1000, factor: Double = 2.0, block: suspend () -> T): T {
    var currentDelay = initialDelay
    // With the defaults, failures wait 100 ms and then 200 ms, and an exception from the third
    // attempt reaches the caller; if times is 1 or less, block runs only once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            delay(currentDelay)
            currentDelay=(currentDelay* factor).toLong().coerceAtMost(maxDelay)
        }
    }
    return block() // last attempt
}
