/*
 * Decides whether the app-rating prompt may be shown for a given trigger, and records the user's
 * answers, by passing every stored counter, date and flag through AppRatingsSettingsManager.
 * showAppRating routes each trigger to a wrapper that gives checkShowRating its own set of
 * settings keys and thresholds. The three triggers therefore keep separate counters and date lists
 * but read the same rated and no-review checks. A call that passes the early checks counts one use
 * of its trigger, and the only true result comes from the consecutive-dates and later-date checks.
 */
package app.galtezo.axie.infinity.common.ratings

import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager

import com.russhwolf.settings.ExperimentalSettingsApi

@ExperimentalSettingsApi
class AppRatingsManager(private val appRatingsSettingsManager: AppRatingsSettingsManager) {

    /**
     * Each wrapper builds its Result with Result.success, so an exception thrown while checking
     * propagates out of this call instead of becoming a failed Result.
     */
    suspend fun showAppRating(
            trigger: AppRatingsEvents.Trigger,
    ): Result<Boolean> =
            when (trigger) {
                is AppRatingsEvents.Trigger.Profile -> showOnProfileEnter()
                is AppRatingsEvents.Trigger.DmgCalculator -> showOnDamageReset()
                is AppRatingsEvents.Trigger.EnergyCalculator -> showOnEnergyReset()
            }

    suspend fun showOnEnergyReset() =
            Result.success(
                    checkShowRating(
                            datesName = AppRatingsSettingsManager.ENERGY_RESET_DATES,
                            counterDateName = AppRatingsSettingsManager.ENERGY_RESET_COUNTER_DATE,
                            timesName = AppRatingsSettingsManager.ENERGY_RESET_TIMES,
                            minDailyCount = AppRatingsSettingsManager.ENERGY_RESET_DAILY_MIN_COUNT,
                            consecutiveDays = AppRatingsSettingsManager.ENERGY_RESET_CONSECUTIVE_DAYS,
                    ),
            )

    /**
     * Unlike the other two wrappers, the required run length here is the literal 2 rather than a
     * settings constant.
     */
    suspend fun showOnProfileEnter() =
            Result.success(
                    checkShowRating(
                            datesName = AppRatingsSettingsManager.PROFILE_ENTER_DATES,
                            counterDateName = AppRatingsSettingsManager.PROFILE_ENTER_COUNTER_DATE,
                            timesName = AppRatingsSettingsManager.PROFILE_ENTER_TIMES,
                            minDailyCount = AppRatingsSettingsManager.PROFILE_ENTER_DAILY_MIN_COUNT,
                            consecutiveDays = 2,
                    ),
            )

    suspend fun showOnDamageReset() =
            Result.success(
                    checkShowRating(
                            datesName = AppRatingsSettingsManager.DMG_RESET_DATES,
                            counterDateName = AppRatingsSettingsManager.DMG_RESET_COUNTER_DATE,
                            timesName = AppRatingsSettingsManager.DMG_RESET_TIMES,
                            minDailyCount = AppRatingsSettingsManager.DMG_RESET_DAILY_MIN_COUNT,
                            consecutiveDays = AppRatingsSettingsManager.DMG_RESET_CONSECUTIVE_DAYS,
                    ),
            )

    /**
     * These three setters only delegate. Nothing in this class resets the per-trigger counters or
     * date lists when an answer is recorded.
     */
    suspend fun setLaterDate() {
        appRatingsSettingsManager.setLaterDate()
    }

    suspend fun setUserNoReview() {
        appRatingsSettingsManager.setUserNoReview()
    }

    suspend fun setUserRatedApp() {
        appRatingsSettingsManager.setUserRatedApp()
    }

    /**
     * The three key names select one trigger's stored values. The thresholds decide when that
     * trigger's daily goal counts as met.
     */
    private suspend fun checkShowRating(
            datesName: String,
            counterDateName: String,
            timesName: String,
            minDailyCount: Int,
            consecutiveDays: Int,
    ): Boolean {
        // Returning here, before any write, means that once either of these checks reports true,
        // usage stops being counted for every trigger.
        if (appRatingsSettingsManager.didUserRatedTheApp()) return false
        if (appRatingsSettingsManager.getUserNoReview()) return false

        val instantDates = appRatingsSettingsManager.getInstantDates(datesName)
        val checkDateConsecutive =
                appRatingsSettingsManager.checkIfDatesConsecutive(
                        instantDates,
                        consecutiveDays,
                )
        // True requires both the consecutive-dates check and isCheckLaterDate. With consecutive
        // dates but a false later-date check, the call falls through to counting.
        if (checkDateConsecutive) {
            if (appRatingsSettingsManager.isCheckLaterDate()) return true
        }
        // Once today's goal is already recorded in the stored dates, further uses that day return
        // early and change nothing.
        if (appRatingsSettingsManager.getGoalMetToday(instantDates)) return false

        val counterDate = appRatingsSettingsManager.getCounterDate(counterDateName)
        val checkDayPassed = appRatingsSettingsManager.checkIfDayPassed(counterDate)
        // The day-passed update runs before the counter is read at the next step, so that read
        // sees the value setCounterDayPassed leaves.
        if (checkDayPassed) {
            appRatingsSettingsManager.setCounterDayPassed(
                    timesKey = timesName,
                    counterDateKey = counterDateName,
            )
        }
        // The +1 counts the current use. With minDailyCount 3, a stored 1 gives 2, which is saved
        // by updateTimesPassed. The next call reads 2, gets 3, and goes to setInstantDates.
        val timesCounter = appRatingsSettingsManager.getTimesCounter(timesName) + 1

        if (timesCounter >= minDailyCount) {
            appRatingsSettingsManager.setInstantDates(
                    currentDates = instantDates,
                    consecutiveDays = consecutiveDays,
                    datesKey = datesName,
                    timesKey = timesName,
            )
        } else {
            appRatingsSettingsManager.updateTimesPassed(
                    timesKey = timesName,
                    timesValue = timesCounter,
            )
        }
        // A complete run was answered by the later-date check above, so the prompt is not shown
        // from here, also while a remind-later date is still ahead.
        return false
    }
}
