/*
 * Handles the continue button by checking the paywall store's login state. A logged-in user goes
 * on through onClickContinue. Anyone else is shown an AuthScreen, built from the icon, the auth
 * store and the terms and privacy callbacks.
 */
package com.galtezo.mgframework.features.payments.android.screens

import cafe.adriel.voyager.navigator.Navigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState

internal class PaywallContinueOrAuth(
    private val store: ViewStore<PaywallState, PaywallAction>,
    private val onClickContinue: () -> Unit,
    private val navigator: Navigator?,
    private val iconId: Int,
    private val authStore: Store<AuthState, AuthAction>,
    private val onClickTerms: () -> Unit,
    private val onClickPrivacy: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only the LoggedIn subtype counts here; every other LoginState falls through to the auth
        // branch.
        if (store.state.loginState is LoginState.LoggedIn) {
            onClickContinue()
        } else {
            // With a null navigator the safe call skips the push, so the tap has no effect.
            navigator?.push(
                AuthScreen(
                    iconId,
                    authStore,
                    onClickTerms,
                    onClickPrivacy
                )
            )
        }
    }
}
