package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.scheduler.Scheduler

data class SettingsEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val checkAppLanguage: suspend () -> AppLanguage,
    val changeAppLanguage: suspend (AppLanguage) -> Unit,
    val checkAutoLockPrevention: suspend () -> Boolean,
    val toggleAutoLockPrevention: suspend (Boolean) -> Unit,
    val subscriptionStatusEnvironment: SubscriptionStatusEnvironment
) {
    /**
     * Left empty so extension functions can be declared on SettingsEnvironment.Companion.
     */
    companion object
}
