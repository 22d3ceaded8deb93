/*
 * Shows the shared framework sign-in page as a screen that the user leaves by going back through
 * its navigator. A successful Google sign-in or a skip closes the page, and the terms and privacy
 * actions open web pages. The view store comes from Hilt rather than the constructor, and
 * authTrigger goes both to the page and to the Google sign-in call.
 */
package app.galtezo.axie.infinity.sections.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.modules.sideEffects.openPrivacyWeb
import app.galtezo.axie.infinity.modules.sideEffects.openTermsWeb
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.features.auth.android.GoogleSignInCapableActivity
import com.galtezo.mgframework.features.auth.android.screens.SignInPage
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

/**
 * This screens lives above the main screen, so back navigation
 * is required to move out of it.
 */
@ExperimentalComposeUiApi
class BackeableSignInPage(
    @Transient internal val authTrigger: AuthEvents.Trigger,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {
    @Composable
    override fun PageView() {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current.calculateBottomPadding()
        // hiltViewModel scopes the AuthViewStore to the current ViewModelStoreOwner, so the same
        // store is returned across recompositions instead of a new one each time PageView runs.
        val viewModel = hiltViewModel<AuthViewStore>()

        SignInPage(
            trigger = authTrigger,
            authViewStore = viewModel,
            logoRes = R.drawable.ic_notification_icon,
            googleSignInCallback = {
                getActivity(context)?.let {
                    // Google sign-in starts only when the activity found by unwrapping the context
                    // implements GoogleSignInCapableActivity; otherwise the tap does nothing.
                    if (it is GoogleSignInCapableActivity) {
                        it.startGoogleSignIn(authTrigger) { success ->
                            if (success) {
                                // Only success closes the page, so a failed sign-in leaves the
                                // user here; with no navigator in composition nothing happens.
                                navigator?.run { this.goBack() }
                            }
                        }
                    }
                }
            },
            skipAuthenticationCallback = {
                navigator?.run { this.goBack() }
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
