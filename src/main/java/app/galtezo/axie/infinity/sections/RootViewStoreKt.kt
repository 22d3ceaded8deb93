/*
 * Builds the Android root reducer by combining the shared app reducer and the open-app ad reducer,
 * each pulled back onto the root state, action and environment, with a third reducer that links
 * them. That third reducer turns a subscription status change into an ad action effect, so the ad
 * feature reacts to subscription results without the app reducer referring to ads. The JvmName
 * annotation fixes the name of the generated Java class that holds this extension property.
 */
@file:JvmName("RootViewStoreKt")

package app.galtezo.axie.infinity.sections

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.reducer
import app.galtezo.axie.infinity.modules.ads.OpenAppAdAction
import app.galtezo.axie.infinity.modules.ads.OpenAppAdState
import app.galtezo.axie.infinity.modules.ads.reducer
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

/**
 * Declared with a getter, so every read builds a new combined reducer; callers that need a single
 * instance should read it once.
 */
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
public val AndroidAppState.Companion.reducer: Reducer<AndroidAppState, AndroidAppAction, AndroidAppEnvironment>
    get() = Reducer.combine(
        AppState.reducer.pullback(
            AndroidAppState.appState,
            AndroidAppAction.appAction,
            AndroidAppEnvironment::appEnvironment,
        ),
        OpenAppAdState.reducer.pullback(
            AndroidAppState.openAppAdState,
            AndroidAppAction.openAppAdAction,
            AndroidAppEnvironment::openAppAdEnvironment,
        ),
        Reducer { state, action, _ ->
            when (action) {
                is AndroidAppAction.RootAction -> {
                    // Only subscription actions nested inside the root action matter here; every
                    // other root action returns the state unchanged with no effect.
                    when (action.action) {
                        is AppAction.Subscription -> {
                            when (val subscriptionAction = action.action.action) {
                                is SubscriptionAction.SubscriptionStatusChanged -> {
                                    // The ad is decided only after the subscription check has
                                    // completed; a status change that arrives earlier yields no
                                    // effect, so the ad is neither shown nor marked as tried.
                                    if (state.appState.subscriptionState.hasCheckSubscriptionStatus) {
                                        // For example, a completed check reporting an inactive
                                        // subscription emits ShowAd, while an active subscription
                                        // emits TriedToShowAd instead of showing anything.
                                        if (!subscriptionAction.isActive) {
                                            this.withEffect(
                                                state = state,
                                                effect = Effect(
                                                    action = AndroidAppAction.OpenAppAd(
                                                        action = OpenAppAdAction.ShowAd
                                                    ),
                                                )
                                            )
                                        } else {
                                            this.withEffect(
                                                state = state,
                                                effect = Effect(
                                                    action = AndroidAppAction.OpenAppAd(
                                                        action = OpenAppAdAction.TriedToShowAd
                                                    ),
                                                )
                                            )
                                        }
                                    } else {
                                        this.withNoEffect(state = state)
                                    }
                                }
                                else -> this.withNoEffect(state = state)
                            }
                        }
                        else -> this.withNoEffect(state = state)
                    }
                }
                is AndroidAppAction.OpenAppAd -> {
                    // Ad actions are left to the pulled-back ad reducer; this reducer keeps the
                    // state unchanged for them.
                    this.withNoEffect(state = state)
                }
            }
        }
    )
