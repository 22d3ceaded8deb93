/*
 * Shows the sign-in page as a navigable screen opened from the paywall, with its events tagged by
 * the Paywall trigger. Google sign-in is delegated to the hosting activity; a successful sign-in,
 * or skipping, closes this screen by popping the navigator.
 */
package com.galtezo.mgframework.features.payments.android.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.android.GoogleSignInCapableActivity
import com.galtezo.mgframework.features.auth.android.screens.SignInPage
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

@ExperimentalComposeUiApi
internal class AuthScreen(
    private val appIcon: Int,
    @Transient private val store: Store<AuthState, AuthAction>,
    @Transient private val onClickTerms: () -> Unit,
    @Transient private val onClickPrivacy: () -> Unit
) : Screen {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        SignInPage(
            AuthEvents.Trigger.Paywall,
            store,
            appIcon,
            googleSignInCallback = {
                when (val activity = context.getComponentActivity()) {
                    is GoogleSignInCapableActivity -> {
                        // If the hosting activity does not implement GoogleSignInCapableActivity,
                        // the when has no other branch, so the Google sign-in callback does
                        // nothing.
                        activity
                            .startGoogleSignIn(AuthEvents.Trigger.Paywall) { isSuccess ->
                                if (isSuccess) {
                                    // A failed sign-in leaves the screen open. When no navigator
                                    // is provided, nothing is popped.
                                    navigator?.pop()
                                }
                            }
                    }
                }
            },
            skipAuthenticationCallback = { navigator?.pop() },
            termsAction = { onClickTerms() },
            privacyPolicyAction = { onClickPrivacy() }
        )
    }
}
