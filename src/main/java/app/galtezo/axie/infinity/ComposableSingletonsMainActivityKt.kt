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
 * Content nests as theme (lambda4) > surface (lambda3) > animated visibility (lambda2) > RootPage
 * (lambda1).
 */
internal object ComposableSingletonsMainActivityKt {
    //produced by ComposableSingletons.ComposableSingletonsMainActivityKt.lambda-1
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        RootPage()
    }

    //produced by ComposableSingletons.ComposableSingletonsMainActivityKt.lambda-2
    val lambda2: @Composable () -> Unit = {
        var isVisible = remember {
            // Starts false so AnimatedVisibility sees a hidden-to-visible change and plays the
            // slide-in. Starting true would show RootPage at once with no enter animation.
            mutableStateOf(false)
        }
        AnimatedVisibility(
            visible = isVisible.value,
            enter = slideInVertically(),
            exit = slideOutVertically(),
            content = lambda1
        )
        // Shows the root page once, right after the first composition
        LaunchedEffect(
            key1 = true,
            block = {
                isVisible.value = true
            }
        )
    }

    //produced by ComposableSingletons.ComposableSingletonsMainActivityKt.lambda-3
    val lambda3: @Composable () -> Unit = {
        var systemUiController = rememberSystemUiController()
        systemUiController.setSystemBarsColor(
            color = GaltezoColor.backgroundColor
        )
        Surface(
            color = GaltezoColor.backgroundColor,
            content = lambda2
        )
    }

    //produced by ComposableSingletons.ComposableSingletonsMainActivityKt.lambda-4
    val lambda4: @Composable () -> Unit = {
        GaltezoTheme(
            content = lambda3
        )
    }
}
