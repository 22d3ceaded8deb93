package com.galtezo.mgframework.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * A page pushed by a NavigationLink. Its [navigationBinding] is the link's state: leaving the page
 * (its back button through [goBack], or the system back) writes false to it before the navigator
 * pops, so the state that opened the page no longer holds it open. [onGoBack] is how the page
 * leaves its navigator; a page may go back to the root instead of one step.
 */
abstract class BackNavigationBindingScreen(
    @Transient private val navigationBinding: Binding<Boolean>,
    @Transient private val onGoBack: Navigator.() -> Unit = { pop() },
) : Screen {

    @Composable
    abstract fun PageView()

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        BackHandler(enabled = navigator != null) { navigator?.let { goBack(it) } }
        PageView()
    }

    fun goBack(navigator: Navigator) {
        navigationBinding.value = false
        navigator.onGoBack()
    }

    @JvmName("goBackFrom")
    fun Navigator.goBack() = goBack(this)
}
