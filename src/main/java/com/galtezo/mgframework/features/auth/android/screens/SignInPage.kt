/*
 * Entry point of the sign-in UI. It collects the scaffold state, context, navigator and focus
 * manager from composition, then renders SignInScaffoldContent inside WithViewStore, with the
 * caller's callbacks wired to its slots.
 */
package com.galtezo.mgframework.features.auth.android.screens

import androidx.annotation.DrawableRes
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

/**
 * Sign-in with Google or with a link mailed to the address the user types. The top bar's close
 * calls skipAuthenticationCallback.
 */
@ExperimentalComposeUiApi
@Composable
fun SignInPage(
    trigger: AuthEvents.Trigger,
    authViewStore: Store<AuthState, AuthAction>,
    @DrawableRes logoRes: Int,
    googleSignInCallback: () -> Unit,
    skipAuthenticationCallback: () -> Unit,
    termsAction: () -> Unit,
    privacyPolicyAction: () -> Unit,
    bottomPadding: Dp = 0.dp,
) {
    // Remembered so the same scaffold state, with its snackbar host, survives recomposition.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Null when not hosted in a Voyager Navigator; it is passed on as nullable.
    val navigator = LocalNavigator.current
    val focusManager = LocalFocusManager.current

    WithViewStore(authViewStore) {
        // SignInScaffoldContent returns a function, which is invoked at once with the
        // WithViewStore block's receiver.
        SignInScaffoldContent(
            scaffoldState = scaffoldState,
            context = context,
            navigator = navigator,
            appIcon = logoRes,
            bottomPadding = bottomPadding,
            onBackNavigation = skipAuthenticationCallback,
            onClickTerms = termsAction,
            onClickPrivacy = privacyPolicyAction,
            onClickGoogle = googleSignInCallback,
            focusManager = focusManager,
            trigger = trigger,
        )(this)
    }
}
