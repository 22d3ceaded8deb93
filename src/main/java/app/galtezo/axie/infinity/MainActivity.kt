/*
 * Hosts the Compose UI and turns Android lifecycle events, intents and locale setup into actions
 * sent to a single store. Each intent, at creation or on a new delivery, is checked for a dynamic
 * link, a plain app link and an email sign-in link, and each parsed route becomes a SetNavigation
 * action. onCreate also registers the Google sign-in launcher, subscribes to the open-app ad and
 * auto-lock publishers, and waits for a first non-null auth token before tracking the active user.
 * onResume starts login, token and subscription observation, and onDestroy stops it and disposes
 * the scoped subscriptions.
 */
package app.galtezo.axie.infinity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.galtezo.axie.infinity.common.root.navigation.AppEndpointRoutes
import app.galtezo.axie.infinity.common.root.navigation.deeplinkParser
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.settings.AppLanguage
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher
import app.galtezo.axie.infinity.modules.ads.OpenAppAdAction
import app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.axie.infinity.sections.AndroidAppState
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.doOnAfterSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.android.GoogleSignInCapableActivity
import com.galtezo.mgframework.features.auth.android.PasswordlessCapableActivity
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.features.payments.android.PurchaseSubscriptionCapableActivity
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager
import com.galtezo.mgframework.parsing.url.parse
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@AndroidEntryPoint
class MainActivity(

) : Hilt_MainActivity(), GoogleSignInCapableActivity, PasswordlessCapableActivity, PurchaseSubscriptionCapableActivity, DisposableScope by DisposableScope() {

    /**
     * The activity reaches app state only by sending actions here; currentState is read once, to
     * decide whether to subscribe to the ad publisher.
     */
    @Inject lateinit var store: Store<AndroidAppState, AndroidAppAction>
    @Inject lateinit var overlaySettingsManager: OverlaySettingsManager
    @Inject override lateinit var subscriptionsManager: SubscriptionsManager
    @Inject lateinit var openAppAdPublisher: ShowOpenAppAdPublisher
    @Inject lateinit var toggleAutoLockPublisher: ToggleAutoLockPreventionPublisher
    @Inject lateinit var trackActiveUserUseCase: TrackActiveUserUseCase

    /**
     * Assigned in startGoogleSignIn before the launcher runs, so reading it before the first
     * sign-in start throws an uninitialized-property error.
     */
    lateinit override var authTrigger: AuthEvents.Trigger

    private lateinit var googleSignInLauncher: ActivityResultLauncher<Unit>
    /**
     * The launcher callbacks registered in onCreate call this with true or false, so whichever
     * handler the latest startGoogleSignIn stored receives the result.
     */
    private lateinit var googleSignInCompletion: (Boolean) -> Unit

    @Inject lateinit var analyticsTracker: AnalyticsTracker

    @Inject lateinit var authTokenManager: FullAuthTokenManager

    override val activity: AppCompatActivity
        get() = this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After super has written its state, the bundle is emptied, so on recreation
        // savedInstanceState holds nothing and state must come from the store.
        outState.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Dynamic-link lookup finishes asynchronously, so its SetNavigation can arrive after the
        // one handleIntent sends synchronously for the same intent.
        handleFirebaseDynamicLink(intent)
        handleIntent(intent)
        // singleTask: a sign-in link opened while the app runs arrives here, not in onCreate.
        checkIntentHasEmailLink(this, intent) {
            store.send(AndroidAppAction.RootAction(AppAction.Auth(AuthAction.ReceivedEmailLink(it))))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        handleFirebaseDynamicLink(intent)
        handleIntent(intent)

        store.send(AndroidAppAction.RootAction(AppAction.Settings(SettingsAction.CheckAppLanguageUserConfiguration)))

        // Result launchers must be registered before the activity is started, which is why this
        // happens here and not in startGoogleSignIn.
        googleSignInLauncher = registerGoogleSignInLauncher(
            this,
            analyticsTracker,
            { googleSignInCompletion(true) },
            { googleSignInCompletion(false) }
        )
        checkIntentHasEmailLink(this, intent) {
            store.send(AndroidAppAction.RootAction(AppAction.Auth(AuthAction.ReceivedEmailLink(it))))
        }

        setMainContent()

        // Once an ad attempt has been recorded, neither the subscription nor the CheckCanShowAd
        // action happens for this activity instance.
        if (!store.currentState.openAppAdState.hasTriedAd) {
            openAppAdPublisher.observable
                .observeOn(mainScheduler)
                .doOnAfterSubscribe {
                    // Sending the check only after subscribing means the subscriber is already
                    // attached when the store reacts to it.
                    store.send(AndroidAppAction.OpenAppAd(OpenAppAdAction.CheckCanShowAd))
                }
                .subscribeScoped {
                    // Each emission is a function of this activity, run on the main thread because
                    // of observeOn.
                    it.invoke(this)
                }
        }

        // Same subscribe-then-ask pattern as the ad flow, but unconditional; both subscriptions
        // end when dispose runs in onDestroy.
        toggleAutoLockPublisher.observable
            .observeOn(mainScheduler)
            .doOnAfterSubscribe {
                store.send(AndroidAppAction.RootAction(AppAction.Settings(SettingsAction.CheckAutoLockUserConfiguration)))
            }
            .subscribeScoped {
                it.invoke(this)
            }

        // Track the active user once an auth token is available
        lifecycleScope.launchWhenCreated {
            // Suspends until the token flow yields a non-null value, so tracking runs at most once
            // per activity instance and never if no token appears before the lifecycle scope is
            // cancelled.
            authTokenManager.currentToken.filterNotNull().first()
            trackActiveUserUseCase()
        }
    }

    override fun startGoogleSignIn(
        authTrigger: AuthEvents.Trigger,
        handleCompletion: (success: Boolean) -> Unit,
    ) {
        this.authTrigger = authTrigger
        googleSignInCompletion = handleCompletion
        googleSignInLauncher.launch()
    }

    /**
     * Returns the Web Client ID for Google, required for Firebase Auth flow
     */
    override fun getGoogleIdToken(): String {
        // Read from string resources; getString throws if the resource is absent.
        return getString(R.string.default_web_client_id)
    }

    private fun setMainContent() {
        setContent {
            AxieAppImpl()
        }
    }

    private fun handleFirebaseDynamicLink(intent: Intent) {
        // Listeners attached with an activity are removed when it stops, so a lookup finishing
        // after that sends nothing.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                    // The non-null assertion is covered by the check on the line above.
                    val deepLink = pendingDynamicLinkData.link!!
                    Log.d("Deeplink", "Dynamic Link received: $deepLink")

                    // Parsing yields a pair whose first element is converted to internal routes; a
                    // parse failure is only logged and navigation is left unchanged.
                    deepLink
                        .parse(AppEndpointRoutes.deeplinkParser)
                        .map { it.first.toInternalRoute() }
                        .onSuccess { internalRoutes ->
                            Log.d("Deeplink", "Dynamic Link parsed: $internalRoutes")
                            store.send(AndroidAppAction.RootAction(AppAction.SetNavigation(internalRoutes)))
                        }
                        .onFailure { error ->
                            Log.e("Deeplink", "Dynamic Link parsing error: $error")
                        }
                }
            }
    }

    private fun handleIntent(intent: Intent) {
        // A launcher start usually carries no data, so no navigation action is sent then.
        val appLinkData = intent.data
        if (appLinkData != null) {
            Log.d("Deeplink", "Link received: $appLinkData")

            appLinkData
                .parse(AppEndpointRoutes.deeplinkParser)
                .map { it.first.toInternalRoute() }
                .onSuccess { internalRoutes ->
                    Log.d("Deeplink", "Link parsed: $internalRoutes")
                    store.send(AndroidAppAction.RootAction(AppAction.SetNavigation(internalRoutes)))
                }
                .onFailure { error ->
                    Log.e("Deeplink", "Link parsing error: $error")
                }
        }
    }

    override fun onResume() {
        super.onResume()

        // These start actions are sent on every resume, including a return from the Google sign-in
        // screen.
        store.send(
            AndroidAppAction.RootAction(AppAction.Auth(AuthAction.StartObservingIsUserLoggedIn))
        )
        store.send(
            AndroidAppAction.RootAction(AppAction.Auth(AuthAction.StartObservingAuthToken))
        )
        store.send(
            AndroidAppAction.RootAction(AppAction.Subscription(SubscriptionAction.StartObservingSubscriptionStatus))
        )
    }

    override fun onDestroy() {
        // The stop actions go out before the subscriptions are disposed and before super.onDestroy
        // tears the activity down.
        store.send(
            AndroidAppAction.RootAction(AppAction.Auth(AuthAction.StopObservingIsUserLoggedIn))
        )
        store.send(
            AndroidAppAction.RootAction(AppAction.Auth(AuthAction.StopObservingAuthToken))
        )
        store.send(
            AndroidAppAction.RootAction(AppAction.Subscription(SubscriptionAction.StopObservingSubscriptionStatus))
        )

        // Disposes everything registered through subscribeScoped via the delegated
        // DisposableScope.
        this.dispose()
        super.onDestroy()
    }

    // Make sure any user changed preferences are applied (such as language user picked)
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources read anywhere in the activity already use the stored
        // language.
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    /**
     * attachBaseContext needs a context back synchronously, so the stored preference is read
     * inline; valueOf throws if the stored name matches no AppLanguage constant.
     */
    private fun updateBaseContextLocale(context: Context): Context = runBlocking {
        val sharedPreferences = context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)

        val configuredAppLanguage = sharedPreferences.getString("CONFIGURED_LANG", null)?.let {
            // For example, a stored "Spanish" becomes AppLanguage.Spanish, then code "es" and
            // Locale("es").
            AppLanguage.valueOf(it)
        }

        when (configuredAppLanguage) {
            // With no stored language, the context is returned untouched and the system language
            // applies.
            null -> {
                // Use default language (system language)
                context
            }
            else -> {
                val languageCode = when (configuredAppLanguage) {
                    AppLanguage.English -> "en"
                    AppLanguage.Spanish -> "es"
                }
                val locale = Locale(languageCode)
                // This changes the process-wide default locale, which also affects formatting
                // outside resources.
                Locale.setDefault(locale)

                // The comparison is strict, so API 24 itself takes the legacy branch and only API
                // 25 and above use createConfigurationContext.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    updateResourcesLocale(context, locale)
                } else {
                    updateResourcesLocaleLegacy(context, locale)
                }
            }
        }
    }

    private fun updateResourcesLocale(context: Context, locale: Locale?): Context {
        // Copying the configuration leaves the original context's resources unchanged; the
        // returned context carries the new locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale?): Context {
        val resources = context.resources
        val configuration = resources.configuration
        // Unlike the other branch, this mutates the shared resources configuration in place and
        // returns the same context.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
