/*
 * Supplies the subscription reducer's effect with its two schedulers and a suspending fetch that
 * returns a Result.
 */
package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.scheduler.Scheduler

data class SubscriptionStatusEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val fetchSubscriptionStatus: suspend () ->  kotlin.Result<SubscriptionStatusDetails>
) {
    companion object
}
