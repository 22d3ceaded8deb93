@file:JvmName("MainActivityKt")

package app.galtezo.axie.infinity

/**
 * Private to this file, so only this file can use it.
 */
private const val FADE_OUT_DURATION = 300L
