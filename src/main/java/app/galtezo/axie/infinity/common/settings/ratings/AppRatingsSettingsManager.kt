/*
 * Stores app-rating prompt state in a FlowSettings store: per-feature lists of usage dates, a
 * daily usage counter with the date its period started, a remind-later date whose delay grows on
 * each call, and flags for rated or declined. Every date is kept as an Instant string encoded with
 * the supplied Json. The injected Clock supplies the current time for each default, comparison and
 * timestamp. Each tracked feature uses a dates key, a times key and a counter-date key from the
 * companion, and both setInstantDates and setCounterDayPassed reset that feature's times counter
 * to zero.
 */
package app.galtezo.axie.infinity.common.settings.ratings

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.days

@ExperimentalSettingsApi
class AppRatingsSettingsManager(
    private val settings: FlowSettings,
    private val json: Json,
    private val clock: Clock = Clock.System
) {

    private fun getDefaultStringInstant() = json.encodeToString(Instant.serializer(), clock.now())

    /**
     * Any exception while reading or decoding the stored list is caught and turns into an empty
     * list, so callers never see a failure here.
     */
    suspend fun getInstantDates(datesKey: String): List<Instant> {
        return try {
            val datesJson = settings.getString(
                key = datesKey,
                defaultValue = ""
            )
            json.decodeFromString<List<Instant>>(datesJson)
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * A missing key defaults to the current time, so an unset counter date reads as now. Unlike
     * getInstantDates, a malformed stored value throws.
     */
    suspend fun getCounterDate(counterDateKey: String): Instant {
        val counterDate = settings.getString(
            key = counterDateKey,
            defaultValue = getDefaultStringInstant()
        )
        return json.decodeFromString<Instant>(counterDate)
    }

    /**
     * With no stored date the default is one day before now, so this returns true until
     * setLaterDate writes a future date.
     */
    suspend fun isCheckLaterDate(): Boolean {
        val remindLaterDate = json.decodeFromString<Instant>(
            settings.getString(
                key = REMIND_LATER_DATE,
                defaultValue = getDefaultStringInstantYesterday()
            )
        )
        return clock.now() > remindLaterDate
    }

    suspend fun setLaterDate() {
        var laterDateCounter = settings.getInt(
            key = REMIND_LATER_SPACING_POSITION,
            defaultValue = 0
        )
        // The delay is REMIND_ME_LATER_SPACING at the stored position. The position then advances,
        // held at REMIND_ME_LATER_SPACING.lastIndex, and is written back here.
        // For example, stored 0 gives 3 days and stored 3 gives 7 days.
        val laterDays = REMIND_ME_LATER_SPACING[laterDateCounter]
        // Stored 2 gives 5 days and advances to 3. Stored 3 stays at 3, so every later call waits
        // 7 days.
        if (laterDateCounter != REMIND_ME_LATER_SPACING.lastIndex) {
            laterDateCounter++
        }
        settings.putInt(REMIND_LATER_SPACING_POSITION, laterDateCounter)
        val tomorrowDate = clock.now().plus(laterDays.days)
        val jsonDate = json.encodeToString(Instant.serializer(), tomorrowDate)
        settings.putString(REMIND_LATER_DATE, jsonDate)
    }

    /**
     * COMMON INSTANT FUNCTIONS
     **/

    fun getGoalMetToday(dates: List<Instant>): Boolean {
        val currentDate = clock.now().toLocalDateTime(TimeZone.currentSystemDefault())
        dates.forEach {
            val localDate = it.toLocalDateTime(TimeZone.currentSystemDefault())
            if (localDate.dayOfYear == currentDate.dayOfYear && localDate.year == currentDate.year)
                return true
        }
        return false
    }

    suspend fun getTimesCounter(timesKey: String): Int {
        return settings.getInt(
            key = timesKey,
            defaultValue = 0
        )
    }


    suspend fun updateTimesPassed(timesKey: String, timesValue: Int) {
        settings.putInt(
            key = timesKey,
            value = timesValue
        )
    }

    /**
     * Starts a new counting period: the times counter goes to zero and the counter date becomes
     * now.
     */
    suspend fun setCounterDayPassed(timesKey: String, counterDateKey: String) {
        settings.putInt(
            key = timesKey,
            value = 0
        )
        settings.putString(
            key = counterDateKey,
            value = json.encodeToString(Instant.serializer(), clock.now())
        )
    }

    /**
     * The saved list is the current dates plus now, trimmed by addDateToList to consecutiveDays
     * entries. The times counter is then zeroed.
     */
    suspend fun setInstantDates(currentDates: List<Instant>, consecutiveDays: Int, datesKey: String, timesKey: String) {
        settings.putString(
            key = datesKey,
            value = json.encodeToString(
                ListSerializer(Instant.serializer()), addDateToList(
                    currentDates,
                    consecutiveDays
                )
            )
        )
        settings.putInt(
            key = timesKey,
            value = 0
        )
    }

    /**
     * UTIL
     */

    suspend fun getUserNoReview(): Boolean {
        return settings.getBoolean(
            key = NO_THANKS_KEY,
            defaultValue = false
        )
    }

    suspend fun setUserNoReview() {
        settings.putBoolean(
            key = NO_THANKS_KEY,
            value = true
        )
    }

    /**
     * Only the oldest entry is dropped, and only one. For example, 5 dates with maxDates 5 become
     * 6 after the add, then 5.
     */
    fun addDateToList(dates: List<Instant>, maxDates: Int): List<Instant> {
        val dateList = dates.toMutableList()
        dateList.add(clock.now())
        return if (dateList.size > maxDates)
            dateList.drop(1)
        else
            dateList
    }

    private fun getDefaultStringInstantYesterday(): String {
        return json.encodeToString(Instant.serializer(), clock.now().minus(1.days))
    }

    /**
     * Each neighbouring pair must be exactly one whole day apart as counted by daysUntil in the
     * system zone, or the result is false at once. An empty list gives false. Three dates one day
     * apart with minCount 5 give false, and a single date with minCount 1 gives true.
     */
    fun checkIfDatesConsecutive(dates: List<Instant>, minCount: Int): Boolean {
        var oldDay: Instant = dates.firstOrNull() ?: return false
        var datesCount = 1

        dates.drop(1).forEach { instant: Instant ->
            val daysBetween = oldDay.daysUntil(instant, TimeZone.currentSystemDefault())
            if (daysBetween != 1) return false
            oldDay = instant
            datesCount++
        }
        return datesCount >= minCount
    }

    /**
     * True once daysUntil in the system zone counts at least one whole day from date to now.
     */
    fun checkIfDayPassed(date: Instant) =
        date.daysUntil(clock.now(), TimeZone.currentSystemDefault()) > 0

    /**
     * APP RATING
     */

    suspend fun didUserRatedTheApp(): Boolean {
        return settings.getBoolean(
            key = USER_RATED_APP,
            defaultValue = false
        )
    }

    suspend fun setUserRatedApp() {
        settings.putBoolean(
            key = USER_RATED_APP,
            value = true
        )
    }

    /**
     * Each feature has a daily minimum count, a consecutive-day target and three storage keys.
     * REMIND_ME_LATER_SPACING holds delays in days, indexed by the stored spacing position.
     */
    companion object {
        const val ENERGY_RESET_DAILY_MIN_COUNT = 10
        const val ENERGY_RESET_CONSECUTIVE_DAYS = 5
        const val ENERGY_RESET_DATES = "energyResetDates"
        const val ENERGY_RESET_TIMES = "energyResetTimes"
        const val ENERGY_RESET_COUNTER_DATE = "energyResetCounterDate"

        const val DMG_RESET_DAILY_MIN_COUNT = 3
        const val DMG_RESET_CONSECUTIVE_DAYS = 5
        const val DMG_RESET_DATES = "damageResetDates"
        const val DMG_RESET_TIMES = "damageResetTimes"
        const val DMG_RESET_COUNTER_DATE = "damageResetCounterDate"

        const val PROFILE_ENTER_DAILY_MIN_COUNT = 2
        const val PROFILE_ENTER_CONSECUTIVE_DAYS = 5
        const val PROFILE_ENTER_DATES = "profileEnterDates"
        const val PROFILE_ENTER_TIMES = "profileEnterTimes"
        const val PROFILE_ENTER_COUNTER_DATE = "profileEnterCounterDate"

        const val REMIND_LATER_SPACING_POSITION = "remindLaterSpacingPosition"
        val REMIND_ME_LATER_SPACING = listOf(3, 3, 5, 7)
        const val REMIND_LATER_DATE = "remindLaterDate"

        const val USER_RATED_APP = "userRatedApp"
        const val NO_THANKS_KEY = "noThanks"
    }
}
