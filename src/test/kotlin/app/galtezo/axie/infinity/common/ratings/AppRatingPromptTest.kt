/*
 * Tests the profile rating prompt through the production rating environment, with a clock the test
 * moves and settings kept in SharedPreferences. The store wraps the rating reducer and records
 * each ShowAppRatings or HideAppRatings it receives, which are the answers to CheckAppRatings.
 * visit sends one check and waits for its answer. The tests step the clock in days to trace the
 * threshold, No thanks and Remind later.
 */
package app.galtezo.axie.infinity.common.ratings

import android.content.Context
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * The rating prompt of the profile (two visits a day on two days in a row) through its store and
 * the settings it keeps.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingPromptTest {
    /**
     * Mutable instant; tests move it with += between visits.
     */
    private val clock = object : Clock {
        var now = Instant.parse("2024-03-04T12:00:00Z")
        override fun now() = now
    }
    private val events = mutableListOf<Event>()
    private val answers = mutableListOf<AppRatingAction>()

    /**
     * The initial trigger Profile is the one both dialog events must carry.
     */
    private val store: Store<AppRatingsState, AppRatingAction> = Store(
        AppRatingsState(trigger = AppRatingsEvents.Trigger.Profile),
        Reducer { state, action, environment ->
            if (action == AppRatingAction.ShowAppRatings || action == AppRatingAction.HideAppRatings) {
                synchronized(answers) { answers += action }
            }
            AppRatingsState.reducer.run(state, action, environment)
        },
        AppRatingEnvironment.production(
            object : AnalyticsTracker {
                override fun trackEvent(event: Event) { synchronized(events) { events += event } }
                override fun trackProperty(property: UserProperty) {}
            },
            AppRatingsManager(
                AppRatingsSettingsManager(
                    AndroidSettings(
                        RuntimeEnvironment.getApplication().getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
                    ).toFlowSettings(),
                    Json,
                    clock,
                )
            ),
        ),
    )

    /** A profile visit: the check and the answer it gets. */
    private fun visit(): AppRatingAction {
        // Counting before the send means any new entry is this check's answer; the wait fails
        // after 10 s.
        val count = synchronized(answers) { answers.size }
        store.send(AppRatingAction.CheckAppRatings)
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(answers) { answers.size } == count) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
        return synchronized(answers) { answers.last() }
    }

    @Test
    fun thePromptAppearsOnceTheThresholdIsReachedAndNoThanksKeepsItAway() {
        // Day one: the daily goal is met, but one day is no run of two.
        repeat(2) { assertEquals(AppRatingAction.HideAppRatings, visit()) }
        // Day one had two visits that hid; day two's first two visits also hide, and the third
        // visit shows.
        clock.now += 1.days
        repeat(2) { assertEquals(AppRatingAction.HideAppRatings, visit()) }
        // Two days in a row with the goal met: the next visit shows the dialog.
        assertEquals(AppRatingAction.ShowAppRatings, visit())
        assertEquals(true, store.currentState.showAppRatings)

        // The reducer hides the dialog at once, as the next line asserts without waiting.
        store.send(AppRatingAction.AppRatingNoThanks)
        assertEquals(false, store.currentState.showAppRatings)
        assertEquals(AppRatingAction.HideAppRatings, visit())
        clock.now += 1.days
        // Three visits on the following day still hide after No thanks.
        repeat(3) { assertEquals(AppRatingAction.HideAppRatings, visit()) }
        // Only one dialog answer event exists, and its answer is No.
        val answer = synchronized(events) { events.filterIsInstance<AppRatingsEvents.DidSeeAppRatingDialog>().single() }
        assertEquals(AppRatingsEvents.Answer.No, answer.willRate)
        // Both events name the screen the prompt came from
        val shown = synchronized(events) { events.filterIsInstance<AppRatingsEvents.WilLSeeAppRatingDialog>().single() }
        assertEquals(listOf(AppRatingsEvents.Trigger.Profile, AppRatingsEvents.Trigger.Profile), listOf(shown.trigger, answer.trigger))
    }

    @Test
    fun remindLaterKeepsThePromptAwayForThreeDays() {
        // Reaches the first showing the same way as the first test.
        repeat(2) { visit() }
        clock.now += 1.days
        repeat(2) { visit() }
        assertEquals(AppRatingAction.ShowAppRatings, visit())
        store.send(AppRatingAction.AppRatingRemindLater)
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
        // Waits for the remind-later date to be stored before moving the clock, so later checks
        // see it.
        awaitLooping(10_000) { settings.contains(AppRatingsSettingsManager.REMIND_LATER_DATE) }

        // The run of days stays complete, but the prompt waits out the first spacing, three days.
        repeat(2) {
            // The clock goes to 25 h and then 49 h after the showing: both hide. The last step to
            // 73 h passes the three days, so the dialog shows.
            clock.now += if (it == 0) 1.days + 1.hours else 1.days
            repeat(2) { assertEquals(AppRatingAction.HideAppRatings, visit()) }
        }
        clock.now += 1.days
        assertEquals(AppRatingAction.ShowAppRatings, visit())
    }
}
