/*
 * Models a load as idle, loading, failed or loaded with data. Only Loaded carries a value, so map
 * passes the other states through unchanged, and fold and getOrNull fall back for them.
 */
package app.galtezo.axie.infinity.common.utils

sealed class Resource<out T> {

    object Idle : Resource<Nothing>()
    object Loading : Resource<Nothing>()
    object Error : Resource<Nothing>()

    data class Loaded<T>(val data: T) : Resource<T>()

    inline fun <B> map(f: (T) -> B): Resource<B> = when (this) {
        is Idle -> Idle
        is Loading -> Loading
        is Error -> Error
        is Loaded -> Loaded(data = f(data))
    }

    inline fun <B> fold(ifLoaded: (T) -> B, otherwise: () -> B): B = when (this) {
        is Idle -> otherwise()
        is Loading -> otherwise()
        is Error -> otherwise()
        is Loaded -> ifLoaded(data)
    }

    fun getOrNull(): T? = when (this) {
        is Loaded -> data
        else -> null
    }
}
