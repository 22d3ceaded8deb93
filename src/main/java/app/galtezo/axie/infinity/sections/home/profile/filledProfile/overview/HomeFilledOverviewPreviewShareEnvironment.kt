/*
 * Provides a ShareEnvironment for previews. It uses the library's io and main schedulers and an
 * analytics provider built from an empty list, so no fetch work is done.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.SharePeriod

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler as rIoScheduler
import com.badoo.reaktive.scheduler.mainScheduler as rMainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

internal class HomeFilledOverviewPreviewShareEnvironment : ShareEnvironment {
    
    override val ioScheduler: Scheduler = rIoScheduler
    override val mainScheduler: Scheduler = rMainScheduler
    override val analyticsTracker: AnalyticsTracker = RootAnalyticsProvider(emptyList())
    
    /**
     * Ignores walletId and period, and returns Effect.none() whatever the arguments.
     */
    override fun fetchShareResource(walletId: String, period: SharePeriod): Effect<String> {
        return Effect.none()
    }
}
