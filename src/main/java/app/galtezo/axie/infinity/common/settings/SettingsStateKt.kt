/*
 * Builds the settings reducer by combining a local reducer with the subscription-status reducer.
 * The local reducer handles auto-lock, app language and navigation actions. It returns new state
 * together with effects that call the environment. The asynchronous checks run on ioScheduler and
 * deliver follow-up actions on mainScheduler. The subscription-status reducer is pulled back
 * through an optional path from route into its SubscriptionStatus case, so it only sees that
 * sub-state when the route holds that case.
 */
package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.architecture.eraseToEffect

public val SettingsState.Companion.reducer: Reducer<SettingsState, SettingsAction, SettingsEnvironment>
  get() = Reducer.combine(
    Reducer { state, action, env ->
      when (action) {
        SettingsAction.CheckAutoLockUserConfiguration -> {
          // The await runs on ioScheduler and any resulting action arrives on mainScheduler. The
          // check starts from false, so a true result toggles it on again for a new activity.
          withEffect(
            state = state.copy(autoLockDisabled = false),
            effect = Effect.await { env.checkAutoLockPrevention() }
              .flatMap { autoLockDisabled ->
                when (autoLockDisabled) {
                  true -> Effect(SettingsAction.ToggleAutoLockDisabled)
                  else -> Effect.none()
                }
              }
              .subscribeOn(env.ioScheduler)
              .observeOn(env.mainScheduler)
              .eraseToEffect()
          )
        }
        SettingsAction.ToggleAutoLockDisabled -> {
          // The new state and the effect both derive from the old value. For example, an old false
          // becomes state true and calls toggleAutoLockPrevention(true), so the environment gets
          // the value the state now holds.
          withEffect(
            state = state.copy(autoLockDisabled = !state.autoLockDisabled),
            effect = Effect.fireAndForget {
              env.toggleAutoLockPrevention(!state.autoLockDisabled)
            }
          )
        }
        SettingsAction.CheckAppLanguageUserConfiguration -> {
          withEffect(
            state = state,
            effect = Effect.await { env.checkAppLanguage() }
              .flatMap { appLanguage ->
                when (appLanguage) {
                  // When the reported language already equals the current one, no
                  // ChangeAppLanguage is dispatched and no environment change follows.
                  state.appLanguage -> Effect.none()
                  else -> Effect(SettingsAction.ChangeAppLanguage(appLanguage))
                }
              }
              .subscribeOn(env.ioScheduler)
              .observeOn(env.mainScheduler)
              .eraseToEffect()
          )
        }
        is SettingsAction.ChangeAppLanguage -> {
          // The state always takes the requested language, but the environment is only called when
          // it differs from the previous value, so requesting the current language does nothing
          // outside the state.
          withEffect(
            state = state.copy(appLanguage = action.language),
            effect = when (state.appLanguage) {
              action.language -> Effect.none()
              else -> Effect.fireAndForget { env.changeAppLanguage(action.language) }
            }
          )
        }
        // LogOut leaves the state unchanged here, and so do wrapped SubscriptionStatus actions,
        // which the pulled-back reducer handles instead.
        SettingsAction.LogOut -> withNoEffect(state)
        is SettingsAction.SubscriptionStatus -> withNoEffect(state)
        is SettingsAction.SetNavigation -> {
          // Each tag maps to its matching route value, and a null tag clears the route.
          when (action.routeTag) {
            SettingsRoute.Tag.EnergyOverlaySettings ->
              withNoEffect(state.copy(route = SettingsRoute.EnergyOverlaySettings))
            SettingsRoute.Tag.DamageOverlaySettings ->
              withNoEffect(state.copy(route = SettingsRoute.DamageOverlaySettings))
            SettingsRoute.Tag.Paywall ->
              withNoEffect(state.copy(route = SettingsRoute.Paywall))
            SettingsRoute.Tag.SignIn ->
              withNoEffect(state.copy(route = SettingsRoute.SignIn))
            SettingsRoute.Tag.AccountDetails ->
              withNoEffect(state.copy(route = SettingsRoute.AccountDetails))
            // The route is set to an Idle sub-state before the wrapped fetch is dispatched, so the
            // optional path finds a SubscriptionStatus case when the pulled-back reducer receives
            // that action.
            SettingsRoute.Tag.SubscriptionStatus ->
              withEffect(
                state = state.copy(
                  route = SettingsRoute.SubscriptionStatus(SubscriptionStatusState.Idle)
                ),
                effect = Effect(
                  SettingsAction.SubscriptionStatus(
                    SubscriptionStatusAction.FetchSubscriptionStatus
                  )
                )
              )
            null -> withNoEffect(state.copy(route = null))
          }
        }
      }
    },
    SubscriptionStatusState.reducer.pullback(
      state = SettingsState.route
        .asOptional()
        .plus(SettingsRoute.subscriptionStatus),
      action = SettingsAction.subscriptionStatus,
      environment = { it.subscriptionStatusEnvironment }
    ),
  )
