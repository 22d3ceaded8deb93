/*
 * Reduces open-app ad actions over two flags. CheckCanShowAd runs the eligibility check off the
 * main thread and feeds its answer back as CanShowAd, and any failure counts as false. ShowAd
 * shows the ad only if eligibility was recorded as true and no attempt has been made. Every ShowAd
 * or TriedToShowAd marks the attempt, so the check has to finish before ShowAd arrives or the ad
 * is skipped for good.
 */
package app.galtezo.axie.infinity.modules.ads

import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect

data class OpenAppAdState(
    val hasTriedAd: Boolean = false,
    val canShowAd: Boolean = false
) {
    companion object
}

val OpenAppAdState.Companion.reducer: Reducer<OpenAppAdState, OpenAppAdAction, OpenAppAdEnvironment>
    get() = Reducer { state, action, environment ->
        when (action) {
            is OpenAppAdAction.CanShowAd ->
                this
                    .withNoEffect(
                        state.copy(
                            canShowAd = action.value
                        )
                    )
            // State is returned unchanged; the environment call runs on ioScheduler and the
            // resulting CanShowAd is delivered on mainScheduler.
            OpenAppAdAction.CheckCanShowAd ->
                this
                    .withEffect(
                        state,
                        Effect.await { environment.canShowAd() }
                            .map { OpenAppAdAction.CanShowAd(it) }
                            .catch { OpenAppAdAction.CanShowAd(false) }
                            .subscribeOn(environment.ioScheduler)
                            .observeOn(environment.mainScheduler)
                            .eraseToEffect()
                    )
            OpenAppAdAction.ShowAd ->
                // The ad is attempted at most once; either way it counts as tried.
                if (state.canShowAd && !state.hasTriedAd) {
                    this
                        .withEffect(
                            state.copy(
                                hasTriedAd = true
                            ),
                            Effect.fireAndForget {
                                environment.showAd()
                            }
                        )
                } else {
                    // Also reached after CanShowAd(false), or when no check has completed yet,
                    // because canShowAd defaults to false.
                    this
                        .withNoEffect(
                            state.copy(
                                hasTriedAd = true
                            )
                        )
                }
            // Only sets the flag, so any later ShowAd takes the no-effect branch.
            OpenAppAdAction.TriedToShowAd ->
                this.withNoEffect(
                    state.copy(
                        hasTriedAd = true
                    )
                )
        }
    }
