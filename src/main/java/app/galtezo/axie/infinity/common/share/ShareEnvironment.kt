/*
 * Dependencies for the share reducer: the fetch of a share link for a wallet and period, the
 * schedulers it runs on, and an analytics tracker.
 */
package app.galtezo.axie.infinity.common.share

import app.galtezo.axie.infinity.common.share.data.SharePeriod
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

interface ShareEnvironment {
    fun fetchShareResource(walletId: String, period: SharePeriod): Effect<String>
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
    val analyticsTracker: AnalyticsTracker

    /**
     * The empty companion exists so that extensions such as production can be declared on
     * ShareEnvironment.
     */
    companion object {}
}
