/*
 * Events of a fetch: start it, or deliver its data or its error.
 */
package com.galtezo.mgframework.architecture.extensions

sealed class LoadableAction<out T> {
    object Fetch : LoadableAction<Nothing>()
    data class Loaded<T>(val data: T) : LoadableAction<T>()
    data class Failed(val error: Throwable) : LoadableAction<Nothing>()
}
