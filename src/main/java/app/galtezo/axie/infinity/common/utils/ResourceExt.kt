/*
 * Adds getOrElse to Resource, evaluating default only when nothing is loaded; the file's JVM class
 * is named ResourceKt.
 */
@file:JvmName("ResourceKt")

package app.galtezo.axie.infinity.common.utils

inline fun <T> Resource<T>.getOrElse(default: () -> T): T = when (this) {
    is Resource.Idle -> default()
    is Resource.Loading -> default()
    is Resource.Error -> default()
    is Resource.Loaded -> data
}
