/*
 * Bundles the schedulers and the two side-effecting calls that the open-app ad reducer uses, so
 * that callers can pass their own and production can wire in real sources.
 */
package app.galtezo.axie.infinity.modules.ads

import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler

data class OpenAppAdEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val canShowAd: suspend () -> Boolean,
    val showAd: () -> Unit
) {
    companion object {
        /**
         * Eligibility calls getTotalSessionsAndIncrement on every evaluation and compares the
         * returned total with the remote-config threshold: with a threshold of 3, a total of 3
         * allows the ad and a total of 2 does not.
         */
        fun production(
            openAppAdPublisher: ShowOpenAppAdPublisher,
            firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
            miscellaneousSettingsManager: MiscellaneousSettingsManager
        ): OpenAppAdEnvironment = OpenAppAdEnvironment(
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            canShowAd = {
                val totalSessions = miscellaneousSettingsManager.getTotalSessionsAndIncrement()
                totalSessions >=
                    firebaseRemoteConfigDatasource.sessionsUntilOpenAppAdIsShown
            },
            showAd = { openAppAdPublisher.publishCommand() }
        )
    }
}
