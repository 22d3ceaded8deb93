/*
 * Shows the same framework sign-in page as a Voyager Screen whose store is passed in through the
 * constructor rather than fetched from Hilt. Google sign-in runs on the host activity when that
 * activity supports it. A successful sign-in or a skip pops this screen off the navigator stack,
 * and the terms and privacy actions open web pages.
 */
package app.galtezo.axie.infinity.sections.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.modules.sideEffects.openPrivacyWeb
import app.galtezo.axie.infinity.modules.sideEffects.openTermsWeb
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.android.GoogleSignInCapableActivity
import com.galtezo.mgframework.features.auth.android.screens.SignInPage
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

@ExperimentalComposeUiApi
class SignInPage(
    @Transient internal val authTrigger: AuthEvents.Trigger,
    @Transient private val store: Store<AuthState, AuthAction>
) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        // Only the bottom inset from LocalInnerPadding is forwarded, so the page can offset its
        // content by that amount.
        val innerPadding = LocalInnerPadding.current.calculateBottomPadding()

        SignInPage(
            trigger = authTrigger,
            authViewStore = store,
            logoRes = R.drawable.ic_notification_icon,
            googleSignInCallback = {
                getActivity(context)?.let {
                    if (it is GoogleSignInCapableActivity) {
                        // The trigger passed to the page is reused here, so the sign-in request
                        // carries the trigger this screen was built with.
                        it.startGoogleSignIn(authTrigger) { success ->
                            if (success) {
                                // The screen is popped only when success is true, so a failed
                                // sign-in keeps it on top; a missing navigator skips the pop.
                                navigator?.run { this.pop() }
                            }
                        }
                    }
                }
            },
            skipAuthenticationCallback = {
                navigator?.run { this.pop() }
            },
            termsAction = {
                context.openTermsWeb()
            },
            privacyPolicyAction = {
                context.openPrivacyWeb()
            },
            bottomPadding = innerPadding
        )
    }
}
