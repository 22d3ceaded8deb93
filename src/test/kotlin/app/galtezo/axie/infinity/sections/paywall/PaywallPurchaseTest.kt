/*
 * Tests the app's paywall page, built with the MainModule providers, for a signed-in user who has
 * no subscription. Before each test the Reaktive schedulers run work in place, and the shared
 * RevenueCat instance is configured with one offering. showPaywall builds the paywall store, puts
 * it and an inert auth store into the host activity's view-store map, renders Page and waits for
 * the product. Purchase errors are collected from the store's state stream. Tests then tap
 * Continue or Restore and check the error shown, the collected errors, the store state and the
 * close callback.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.modules.di.MainModule
import app.galtezo.axie.infinity.sections.auth.AuthViewStore
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.PurchaseError
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.features.auth.core.reducer
import com.galtezo.mgframework.features.payments.android.PurchaseSubscriptionCapableActivity
import com.galtezo.mgframework.features.payments.resources.MR
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The host the paywall's purchase needs: an activity that can buy subscriptions. */
class PurchaseHostActivity : ViewStoreHostActivity(), PurchaseSubscriptionCapableActivity {
    /**
     * The activity hands itself over as the AppCompatActivity to buy from.
     */
    override val activity: AppCompatActivity get() = this
    /**
     * This must be set before any purchase runs. showPaywall sets it before rendering, because
     * reading it unset throws UninitializedPropertyAccessException.
     */
    override lateinit var subscriptionsManager: SubscriptionsManager
}

/**
 * The app's paywall page (its view stores given as Hilt would give them) with the RevenueCat
 * stand-in listing one offering and the stand-in backend's paid status.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallPurchaseTest : StandInBackendTest() {
    private val composeRule = createAndroidComposeRule<PurchaseHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(PurchaseHostActivity::class.java, composeRule)

    /**
     * Drops every event and property.
     */
    private val tracker = object : AnalyticsTracker {
        override fun trackEvent(event: Event) {}
        override fun trackProperty(property: UserProperty) {}
    }

    @Before
    fun setUp() {
        // On the trampoline scheduler, main and io work runs on the calling thread.
        // resetSchedulers calls overrideSchedulers with no arguments to put back the defaults.
        overrideSchedulers(main = { trampolineScheduler }, io = { trampolineScheduler })
        Purchases.configure(PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "key").build())
        val product = StoreProduct("Galtezo Pro monthly", "/month", Price("€3.99"))
        // The offering map holds one package under OFFERING. The paywall shows its product's title
        // and price, which showPaywall waits for.
        Purchases.sharedInstance.offerings = Offerings(mapOf(OFFERING to Offering(listOf(Package("axie_monthly", product)))))
    }

    @After
    fun resetSchedulers() = overrideSchedulers()

    private val module = MainModule()
    /**
     * Set only by the page's close callback, so it stays false unless the paywall closes itself.
     */
    private var closed = false
    /**
     * Appended from the state subscription and read by the tests, always inside
     * synchronized(errors).
     */
    private val errors = mutableListOf<PurchaseError>()

    /** The paywall of a signed-in, unpaid user, once its offering shows. */
    private fun showPaywall(manager: SubscriptionsManager): Store<PaywallState, PaywallAction> {
        // The !! fails with an NPE when no Firebase user is signed in.
        val user = FirebaseAuth.getInstance().currentUser!!
        val paywallStore = Store(
            PaywallState(isSubscriptionActive = false, loginState = LoginState.LoggedIn(user.uid, "player@mail.example")),
            PaywallState.reducer,
            module.providePaywallEnvironment(manager, tracker),
        )
        // The empty reducer ignores every action, so the auth store never leaves its initial
        // state.
        val authStore = Store(AuthState(), Reducer.empty<AuthState, AuthAction, Unit>(), Unit)
        // Every emitted state that carries a purchaseError is recorded. A state that keeps the
        // same error adds it again, which is why the tests compare errors.distinct().
        paywallStore.state.subscribe { state -> state.purchaseError?.let { synchronized(errors) { errors += it } } }
        composeRule.activity.subscriptionsManager = manager
        // The activity builds each view store from these factories when the page asks for it by
        // class.
        composeRule.activity.viewStores = mapOf(
            PaywallViewStore::class.java to { PaywallViewStore(paywallStore) },
            AuthViewStore::class.java to { AuthViewStore(authStore) },
        )
        composeRule.setContent { Page(PaywallTrigger.Settings) { closed = true } }

        // The title appears only after the offering has been loaded, so the price check below runs
        // on a filled page.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Galtezo Pro monthly").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("€3.99").assertExists()
        return paywallStore
    }

    private fun awaitShown(text: String) =
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePaywallShowsTheOfferingAndAPurchaseEndsUnpaidWithItsError() {
        // The release build's manager, on RevenueCat.
        val manager = module.provideSubscriptionManager(client)
        val paywallStore = showPaywall(manager)

        // Button and error texts come from the payments library's MR string resources, so the
        // lookups follow the active locale.
        composeRule.onNodeWithText(composeRule.activity.getString(MR.strings.paywall_Continue.resourceId)).performClick()
        val error = composeRule.activity.getString(MR.strings.paywall_PurchaseError_UnknownError.resourceId)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
        // The store's refusal, shown as the unknown error.
        assertEquals(listOf(PurchaseError.UnknownError), synchronized(errors) { errors.distinct() })
        // A failed purchase leaves the subscription inactive, and the page stays open.
        assertFalse(paywallStore.currentState.isSubscriptionActive)
        assertFalse(closed)

        // The gate asks the backend, which holds no payment for this user.
        val subscription = Store(
            SubscriptionState(),
            SubscriptionState.reducer,
            module.provideSubscriptionEnvironment(manager, tracker),
        )
        subscription.send(SubscriptionAction.CheckSubscriptionStatus)
        // The flag turns true once the check has finished, so the assertion below does not read
        // the state before the check is done.
        awaitUntil { subscription.currentState.hasCheckSubscriptionStatus }
        assertFalse(subscription.currentState.isSubscriptionActive)
    }

    @Test
    fun aRestoreWithNothingToRestoreEndsUnpaidWithItsError() {
        val paywallStore = showPaywall(module.provideSubscriptionManager(client))

        composeRule.onNodeWithText(composeRule.activity.getString(MR.strings.paywall_Restore_Button.resourceId)).performClick()
        awaitShown(composeRule.activity.getString(MR.strings.paywall_PurchaseError_NoRestorableProduct.resourceId))
        // A restore with nothing to restore records UserHasNoRestorableSubscription, and the page
        // shows the NoRestorableProduct text.
        assertEquals(listOf(PurchaseError.UserHasNoRestorableSubscription), synchronized(errors) { errors.distinct() })
        assertFalse(paywallStore.currentState.isSubscriptionActive)
        assertFalse(closed)
    }

    companion object {
        /**
         * The key under which setUp lists its single offering.
         */
        const val OFFERING = "tier1.offering.axie.galtezo.app"
    }
}
