package app.galtezo.axie.infinity.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import cafe.adriel.voyager.navigator.tab.CurrentTab

/**
 * The content lambdas are held once here, so every use reads the same instance. Being vars, they
 * can be replaced.
 */
object ComposableSingletons_RootPageKt {
    // Shows the tab currently selected in the enclosing tab navigator.
    internal var lambda_1: @Composable () -> Unit = @Composable {
        CurrentTab()
    }

    // Page content: exposes the scaffold's inner padding to the current tab.
    internal var lambda_2: @Composable (PaddingValues) -> Unit = @Composable { innerPadding: PaddingValues ->
        CompositionLocalProvider(LocalInnerPadding provides innerPadding, content = lambda_1)
    }
}
