/*
 * Holds the app's root composable lambdas as singleton values, each passed as the content of the
 * next, so callers invoke only themedApp. The background colour is applied to both the system bars
 * and the surface so they match.
 */
package app.galtezo.axie.infinity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.RootPage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme

/**
 * Content nests as theme (themedApp) > surface (backgroundSurface) > animated visibility
 * (slidingRootPage) > RootPage (rootPage).
 */
internal object ComposableSingletonsMainActivityKt {
    val rootPage: @Composable AnimatedVisibilityScope.() -> Unit = {
        RootPage()
    }

    /**
     * The page starts hidden and is switched to visible by the LaunchedEffect, so the first frame
     * shows only the surface and the page then slides in vertically. Starting it as visible would
     * skip the enter animation.
     */
    val slidingRootPage: @Composable () -> Unit = {
        var isVisible = remember {
            // Because the flag is remembered, recompositions keep it true rather than restarting
            // the hidden-then-shown sequence.
            mutableStateOf(false)
        }
        AnimatedVisibility(
            visible = isVisible.value,
            enter = slideInVertically(),
            exit = slideOutVertically(),
            content = rootPage
        )
        // Shows the root page once, right after the first composition
        LaunchedEffect(
            key1 = true,
            block = {
                isVisible.value = true
            }
        )
    }

    /**
     * setSystemBarsColor runs on every recomposition of this lambda and keeps the status and
     * navigation bars the same colour as the surface beneath them.
     */
    val backgroundSurface: @Composable () -> Unit = {
        var systemUiController = rememberSystemUiController()
        systemUiController.setSystemBarsColor(
            color = GaltezoColor.backgroundColor
        )
        Surface(
            color = GaltezoColor.backgroundColor,
            content = slidingRootPage
        )
    }

    val themedApp: @Composable () -> Unit = {
        GaltezoTheme(
            content = backgroundSurface
        )
    }
}
