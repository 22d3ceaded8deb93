/*
 * Provides a ShareEnvironment whose fetchShareResource returns Effect.none() for any wallet id and
 * period, while schedulers come from the shared Reaktive main and IO schedulers and analytics go
 * to a root provider built with an empty tracker list.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.SharePeriod

import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

class PreviewShareEnvironment() : ShareEnvironment {
  override fun fetchShareResource(walletId: String, period: SharePeriod): Effect<String> {
    return Effect.none()
  }

  override val mainScheduler: Scheduler = com.badoo.reaktive.scheduler.mainScheduler

  override val ioScheduler: Scheduler = com.badoo.reaktive.scheduler.ioScheduler

  override val analyticsTracker: AnalyticsTracker = RootAnalyticsProvider(emptyList<AnalyticsTracker>())

}
