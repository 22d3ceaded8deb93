/*
 * Turns a lambda into a Reaktive ValueCallback that passes each onNext value to it.
 */
package app.galtezo.axie.infinity.common.utils

import com.badoo.reaktive.base.ValueCallback

fun <T> Consumer(block: (value: T) -> Unit) = object : ValueCallback<T> {
    override fun onNext(value: T) {
        block(value)
    }
}
