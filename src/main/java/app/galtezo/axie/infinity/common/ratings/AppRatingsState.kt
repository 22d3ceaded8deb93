/*
 * Holds the state of one rating-prompt funnel, the reducer that drives it, and the production
 * environment that turns reducer requests into AppRatingsManager calls and analytics events.
 * CheckAppRatings runs the eligibility check for the stored trigger and maps its Boolean back into
 * ShowAppRatings or HideAppRatings. The answer actions then hide the prompt, store the answer
 * where one applies, and track it under the same funnelId. The answer and tracking effects are
 * built with fireAndForget and are generic in A, so they produce no result for the reducer to act
 * on.
 */
package app.galtezo.axie.infinity.common.ratings

import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import java.util.UUID
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

/**
 * funnelId gets a fresh random UUID only when none is passed. copy() keeps it, so every event from
 * one state and its copies shares the id.
 */
data class AppRatingsState(
        val trigger: AppRatingsEvents.Trigger,
        val showAppRatings: Boolean = false,
        val funnelId: String = UUID.randomUUID().toString(),
) {
    /**
     * The empty companion exists so that the reducer can be declared as an extension property on
     * it.
     */
    companion object
}

// MARK: - Environment

@Suppress("FunctionName")
internal fun AppRatingEnvironment.Companion.production(
  tracker: AnalyticsTracker,
  appRatingsManager: AppRatingsManager,
): AppRatingEnvironment = object : AppRatingEnvironment {
  // The Result from showAppRating, which carries the eligibility Boolean, becomes this effect's
  // value.
  override fun checkAppRatings(trigger: AppRatingsEvents.Trigger): Effect<Boolean> =
    Effect.suspendedResult { appRatingsManager.showAppRating(trigger) }

  override fun <A> appRatingsNoThanks(): Effect<A> = Effect.fireAndForget {
    appRatingsManager.setUserNoReview()
  }

  override fun <A> appRatingsRemindLater(): Effect<A> = Effect.fireAndForget {
    appRatingsManager.setLaterDate()
  }

  override fun <A> appRatingsCompleted(): Effect<A> = Effect.fireAndForget {
    appRatingsManager.setUserRatedApp()
  }

  override fun <A> trackWillSeeAppRating(funnelId: String, trigger: AppRatingsEvents.Trigger): Effect<A> =
    Effect.fireAndForget {
      tracker.trackEvent(AppRatingsEvents.WilLSeeAppRatingDialog(funnelId, trigger))
    }

  override fun <A> trackDidSeeAppRating(
    funnelId: String,
    willRate: AppRatingsEvents.Answer,
    trigger: AppRatingsEvents.Trigger,
  ): Effect<A> = Effect.fireAndForget {
    tracker.trackEvent(AppRatingsEvents.DidSeeAppRatingDialog(funnelId, willRate, trigger))
  }

  override fun <A> trackDidCompleteAppRating(
    funnelId: String,
    success: Boolean,
    trigger: AppRatingsEvents.Trigger,
  ): Effect<A> = Effect.fireAndForget {
    tracker.trackEvent(AppRatingsEvents.DidCompleteAppRating(funnelId, success, trigger))
  }
}

// MARK: - Reducer

internal val AppRatingsState.Companion.reducer: Reducer<AppRatingsState, AppRatingAction, AppRatingEnvironment>
  get() = Reducer { state, action, environment ->
    when (action) {
      // The trigger from state drives this eligibility check and every tracking event below.
      // State is returned unchanged; visibility changes only when the mapped Show or Hide action
      // arrives.
      AppRatingAction.CheckAppRatings -> withEffect(
        state,
        environment.checkAppRatings(state.trigger)
          .map { if (it) AppRatingAction.ShowAppRatings else AppRatingAction.HideAppRatings },
      )

      // Showing the prompt records the will-see event, tagged with the stored funnelId and
      // trigger.
      AppRatingAction.ShowAppRatings -> withEffect(
        state.copy(showAppRatings = true),
        environment.trackWillSeeAppRating(state.funnelId, state.trigger),
      )

      // Hiding emits no tracking, so a check that returns false leaves no analytics event.
      AppRatingAction.HideAppRatings -> withNoEffect(state.copy(showAppRatings = false))

      // The no-review write and the answer tracking are merged into a single effect returned
      // together with the hidden state.
      AppRatingAction.AppRatingNoThanks -> withEffect(
        state.copy(showAppRatings = false),
        Effect.merge(
          environment.appRatingsNoThanks(),
          environment.trackDidSeeAppRating(
            state.funnelId,
            AppRatingsEvents.Answer.No,
            state.trigger,
          ),
        ),
      )

      AppRatingAction.AppRatingRemindLater -> withEffect(
        state.copy(showAppRatings = false),
        Effect.merge(
          environment.appRatingsRemindLater(),
          environment.trackDidSeeAppRating(
            state.funnelId,
            AppRatingsEvents.Answer.Later,
            state.trigger,
          ),
        ),
      )

      is AppRatingAction.AppRatingCompleted -> withEffect(
        state.copy(showAppRatings = false),
        Effect.merge(
          if (action.isSuccess) environment.appRatingsCompleted() else Effect.none(),
          environment.trackDidCompleteAppRating(
            state.funnelId,
            action.isSuccess,
            state.trigger,
          ),
        ),
      )

      // Rate-now leaves showAppRatings unchanged and only tracks Yes. The rated flag is stored
      // later, when AppRatingCompleted arrives with isSuccess true. A failed completion still
      // hides the prompt and tracks the result, but does not call appRatingsCompleted.
      AppRatingAction.AppRatingRateNow -> withEffect(
        state,
        environment.trackDidSeeAppRating(
          state.funnelId,
          AppRatingsEvents.Answer.Yes,
          state.trigger,
        ),
      )
    }
  }
