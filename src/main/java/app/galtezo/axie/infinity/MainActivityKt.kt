@file:JvmName("MainActivityKt")

package app.galtezo.axie.infinity

/**
 * Private to this file, so only this file can use it.
 */
private const val FADE_OUT_DURATION = 300L

/**
 * The root composable MainActivity sets as its content: the theme, a surface in the background
 * colour and, sliding in once after the first composition, the RootPage (see
 * ComposableSingletonsMainActivityKt).
 */
@androidx.compose.runtime.Composable
fun AxieAppImpl() {
    ComposableSingletonsMainActivityKt.themedApp()
}
