/*
 * Bundles the state, dependencies and callbacks the sign-in page's scaffold needs, and draws the
 * page through an invoke operator that takes the auth view store. Calling an instance like a
 * function first ties the email-sent effect to the store's emailSentStatus. It then draws a
 * Scaffold whose top bar gets the back callback. The body passes the other callbacks, the focus
 * manager, the analytics trigger and the scaffold's content padding on to SignInContent.
 */
package com.galtezo.mgframework.features.auth.android.screens

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

// Values captured by the scaffold content of the sign-in page.
internal class SignInScaffoldContent(
    val scaffoldState: ScaffoldState,
    val context: Context,
    val navigator: Navigator?,
    val appIcon: Int,
    val bottomPadding: Dp,
    val onBackNavigation: () -> Unit,
    val onClickTerms: () -> Unit,
    val onClickPrivacy: () -> Unit,
    val onClickGoogle: () -> Unit,
    val focusManager: FocusManager,
    val trigger: AuthEvents.Trigger,
)

@Composable
@Suppress("LongParameterList")
internal operator fun SignInScaffoldContent.invoke(viewStore: ViewStore<AuthState, AuthAction>) {
    /**
     * Keyed on emailSentStatus, so each change cancels the running SignInEmailSentEffect and
     * starts a new one, while recompositions with an unchanged status leave it running.
     */
    LaunchedEffect(viewStore.state.emailSentStatus) {
        SignInEmailSentEffect(
            viewStore = viewStore,
            scaffoldState = scaffoldState,
            context = context,
            navigator = navigator,
            appIcon = appIcon,
        )
    }

    /**
     * Bottom padding is applied before imePadding, so the keyboard inset is measured inside the
     * given bottom space; the snackbar host uses the same scaffoldState that the email-sent effect
     * receives.
     */
    Scaffold(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            SignInTopBar(
                onBackNavigation = onBackNavigation,
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = {
            SignInContent(
                onClickTerms = onClickTerms,
                onClickPrivacy = onClickPrivacy,
                appIcon = appIcon,
                onClickGoogle = onClickGoogle,
                viewStore = viewStore,
                focusManager = focusManager,
                trigger = trigger,
                it = it
            )
        }
    )
}
