/*
 * Drives the calculator's rating dialog in Compose on ViewStoreHostActivity, using a store built
 * from MainModule's own providers and a tracker that records events. showDialog sends
 * ShowAppRatings, hands the host a SubscriptionViewStore for an unpaid user, and composes
 * GaltezoRateDialog only while the rating slice says it is shown. Each button creates its handler
 * and invokes it. The test follows "yes" to a review request that fails, then shows the dialog
 * again and follows "no" to the feedback form's URL.
 */
package app.galtezo.axie.infinity.common.ratings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.calculator.ourRedux.reducer
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.modules.di.MainModule
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore
import app.galtezo.axie.infinity.sections.tools.energycalculator.AppRatingsHandler
import app.galtezo.axie.infinity.sections.tools.energycalculator.GaltezoRateDialog
import app.galtezo.axie.infinity.sections.tools.energycalculator.HideAppRatingsHandler
import app.galtezo.axie.infinity.sections.tools.energycalculator.RatingNoThanksHandler
import app.galtezo.axie.infinity.sections.tools.energycalculator.RatingRemindLaterHandler
import app.galtezo.axie.infinity.waitUntilLooping
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.observeAsState
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rating dialog as the energy calculator page shows it (its handlers on the calculator's store,
 * with the app's rating environment): "yes" leads to the review, "no" to the feedback form.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingDialogTest {
    /**
     * Not a rule by itself: it runs inside rules, so the host activity is registered before the
     * rule launches it.
     */
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The tracker appends under the list's lock, and the test reads under the same lock.
     */
    private val events = mutableListOf<Event>()

    private fun showDialog(): Store<EnergyCalculatorState, EnergyCalculatorAction> {
        // Everything but the tracker is built as the app builds it, on settings from the
        // application context.
        val module = MainModule()
        val tracker = object : AnalyticsTracker {
            override fun trackEvent(event: Event) { synchronized(events) { events += event } }
            override fun trackProperty(property: UserProperty) {}
        }
        val settings = module.provideFlowSettings(context)
        val store = Store(
            EnergyCalculatorState(),
            EnergyCalculatorState.reducer,
            module.provideEnergyCalculatorEnvironment(
                tracker,
                module.provideOverlaySettingsManager(settings),
                module.provideAppRatingEnvironment(
                    tracker,
                    module.provideAppRatingsManager(module.provideAppRatingsSettingsManager(settings, Json, Clock.System)),
                ),
            ),
        )
        // Sent directly, so the dialog appears without the usual visit threshold.
        store.send(EnergyCalculatorAction.AppRating(AppRatingAction.ShowAppRatings))
        // An unpaid user, as the feedback form is told.
        val subscription = Store(SubscriptionState(), Reducer.empty<SubscriptionState, SubscriptionAction, Unit>(), Unit)
        // Filled before setContent, so any SubscriptionViewStore the content asks for wraps this
        // unpaid store.
        composeRule.activity.viewStores = mapOf(SubscriptionViewStore::class.java to { SubscriptionViewStore(subscription) })
        val activity = composeRule.activity
        composeRule.setContent {
            // Recomposes on every state change; once showAppRatings turns false the dialog leaves
            // composition, which the test later checks.
            val showing = store.state.observeAsState(store.currentState).value.appRatingState.showAppRatings
            if (showing) {
                // Each lambda creates a fresh handler on the same store and invokes it.
                GaltezoRateDialog(
                    rateNow = { AppRatingsHandler(AppRatingsAndroid(activity), store)() },
                    noThanks = { RatingNoThanksHandler(store)() },
                    remindLater = { RatingRemindLaterHandler(store)() },
                    onDismiss = { HideAppRatingsHandler(store)() },
                )
            }
        }
        // Fails fast if the dialog was not composed before the test goes on.
        composeRule.onNodeWithText(context.getString(R.string.RateTheApp_DoYouLikeGaltezo_Title)).assertExists()
        return store
    }

    @Test
    fun yesLeadsToTheReviewWhoseFailureEndsThePromptAndNoLeadsToTheFeedbackForm() {
        val store = showDialog()
        // Confirm moves to the thanks step, whose RateNow starts the review request.
        composeRule.onNodeWithText(context.getString(R.string.RateTheApp_DoYouLikeGaltezo_Confirm)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.RateTheApp_Thanks_RateNow)).performClick()
        // No Play Store here: the review request fails, which completes the prompt unsuccessfully.
        composeRule.waitUntilLooping(10_000) { !store.currentState.appRatingState.showAppRatings }
        // Exactly one completion event is expected, with success false.
        val completed = synchronized(events) { events.filterIsInstance<AppRatingsEvents.DidCompleteAppRating>() }
        assertEquals(listOf(false), completed.map { it.success })
        // The thanks step must be gone along with the dialog.
        assertEquals(0, composeRule.onAllNodesWithText(context.getString(R.string.RateTheApp_Thanks_RateNow)).fetchSemanticsNodes().size)

        // Shown again: "no" offers the feedback form, which opens for an unpaid user.
        store.send(EnergyCalculatorAction.AppRating(AppRatingAction.ShowAppRatings))
        // Negative leads to the sorry step, whose Feedback button opens the form.
        composeRule.onNodeWithText(context.getString(R.string.RateTheApp_DoYouLikeGaltezo_Negative)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.RateTheApp_Sorry_Feedback)).performClick()
        // nextStartedActivity takes the intent the click started; its data is the form URL.
        val form = shadowOf(composeRule.activity).nextStartedActivity.dataString!!
        assertTrue(form, form.startsWith("https://forms.example/to/TYPEFORM_FORM_ID#platform=Android&"))
        // is_paid=false comes from the empty SubscriptionState behind the view store.
        assertTrue(form, form.endsWith("&is_paid=false"))
    }
}
