/*
 * Builds the paywall's reducer and its production environment. A hand-written reducer handles
 * paywall actions, and a generic loadable reducer, pulled back through PaywallState.loadable and
 * PaywallAction.loadable, owns the offerings' loading state. Opening the paywall dispatches
 * Loadable(Fetch), which the loadable reducer turns into a call to env.loadOfferings. Restoring a
 * subscription runs env.restoreSubscription off the main thread. Its result comes back as
 * SubscriptionStateChanged, and its errors come back as PurchaseSubscriptionError actions.
 * Analytics calls run as fire-and-forget effects, so they never feed actions back into the
 * reducer.
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorResumeNext
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.badoo.reaktive.observable.observableOfEmpty
import com.galtezo.mgframework.architecture.extensions.LoadableAction
import com.galtezo.mgframework.architecture.extensions.LoadableEnvironment
import com.galtezo.mgframework.architecture.extensions.LoadableState
import com.galtezo.mgframework.meta.analytics.core.EventTracker
import com.galtezo.mgframework.meta.payments.core.PurchaseSubscriptionError
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager

/**
 * Reducer.combine joins the two reducers. The first one returns Loadable actions with the state
 * unchanged, so only the pulled-back loadable reducer changes the offerings' loading state.
 */
val PaywallState.Companion.reducer: Reducer<PaywallState, PaywallAction, PaywallEnvironment>
    get() = Reducer.combine(
        Reducer.invoke { state: PaywallState, action: PaywallAction, env: PaywallEnvironment ->
            when (action) {
                // User did open paywall.
                // Sets funnel id and trigger, then fetches offerings with help of the `loadable` reducer.
                is PaywallAction.PaywallOpened -> withEffect(
                    state = state.copy(
                        funnelId = action.funnelId,
                        trigger = action.trigger
                    ),
                    effect = Effect.merge(
                        Effect(PaywallAction.Loadable(LoadableAction.Fetch)),
                        Effect.fireAndForget {
                            // The values are read from the action, not from the copied state. Both
                            // hold the same funnel id and trigger at this point.
                            env.trackDidOpenPaywall(
                                funnelId = action.funnelId,
                                trigger = action.trigger
                            )
                        }
                    )
                )
                // The state is left unchanged until the restore finishes. A Boolean result becomes
                // SubscriptionStateChanged, and a thrown error goes through
                // handlePurchaseSubscriptionError. The work runs on env.ioScheduler, and the
                // resulting action arrives on env.mainScheduler.
                PaywallAction.RestoreSubscription -> {
                    withEffect(
                        state = state,
                        effect = Effect.suspendedResult { env.restoreSubscription() }
                            .map { PaywallAction.SubscriptionStateChanged(isActive = it) }
                            .onErrorResumeNext(::handlePurchaseSubscriptionError)
                            .subscribeOn(env.ioScheduler)
                            .observeOn(env.mainScheduler)
                            .eraseToEffect()
                    )
                }
                // User did select offering.
                is PaywallAction.SelectOffering ->
                    when (state.offerings) {
                        is LoadableState.Success -> {
                            // Every entry's isSelected is recomputed, so a selection replaces the
                            // previous one. For ids [a, b, c], selecting b gives [false, true,
                            // false]. An id that matches nothing deselects every entry. When the
                            // offerings are not loaded, the action is ignored.
                            withNoEffect(state = state.copy(
                                offerings = LoadableState.Success(
                                    data = state.offerings.data.map { selectableOffering ->
                                        selectableOffering.copy(
                                            isSelected = selectableOffering.offering.id == action.offeringId
                                        )
                                    }
                                )
                            ))
                        }
                        else -> withNoEffect(state = state)
                    }
                // User did start purchase flow.
                PaywallAction.PurchaseOffering -> withEffect(
                    state = state,
                    effect = Effect.fireAndForget {
                        // This action changes no state and emits only a tracking effect. The
                        // effect reads the state captured when the action was reduced, and it
                        // tracks nothing unless the offerings have loaded.
                        when (val offerings = state.offerings) {
                            is LoadableState.Success -> {
                                // Nothing is tracked if no offering is selected, as on the commit
                                // path.
                                val offeringUtils = offerings.data.firstOrNull { selectableOffering -> selectableOffering.isSelected }
                                    ?: return@fireAndForget
                                // checkNotNull throws IllegalStateException when trigger is null.
                                // PaywallOpened must therefore have been handled before this
                                // effect runs.
                                env.trackWillPurchase(
                                    funnelId = state.funnelId,
                                    trigger = checkNotNull(state.trigger),
                                    productId = offeringUtils.offering.id
                                )
                            }
                            else -> {}

                        }
                    }
                )
                is PaywallAction.SubscriptionStateChanged -> withEffect(
                    state = state.copy(isSubscriptionActive = action.isActive),
                    effect = Effect.fireAndForget {
                        // `state` here is the state before the copy. Only isSubscriptionActive
                        // differs, so the offerings read are the same ones.
                        when (val offerings = state.offerings) {
                            is LoadableState.Success -> {
                                // An inactive result updates isSubscriptionActive but tracks
                                // nothing. An active result from RestoreSubscription also reaches
                                // this branch, so a restore is tracked as a committed purchase of
                                // the currently selected offering.
                                if (action.isActive) {
                                    val offeringUtils = offerings.data.firstOrNull { selectableOffering -> selectableOffering.isSelected }
                                        ?: return@fireAndForget
                                    // The same checkNotNull precondition on trigger applies here.
                                    env.trackDidCommitPurchase(
                                        funnelId = state.funnelId,
                                        trigger = checkNotNull(state.trigger),
                                        productId = offeringUtils.offering.id
                                    )
                                }
                            }
                            else -> {}

                        }
                    }
                )
                is PaywallAction.PurchaseSubscriptionError -> {
                    // The error stays in the state until ResetPurchaseSubscriptionError clears it.
                    withNoEffect(state = state.copy(purchaseError = action.error))
                }
                PaywallAction.ResetPurchaseSubscriptionError -> {
                    withNoEffect(state = state.copy(purchaseError = null))
                }
                is PaywallAction.Loadable -> withNoEffect(state = state)
            }
        },
        LoadableState.reducer<List<SelectableOffering>>().pullback(
            PaywallState.loadable,
            PaywallAction.loadable
        ) { env ->
            LoadableEnvironment(env.ioScheduler, env.mainScheduler) {
                // The first offering is selected by default.
                env.loadOfferings().map { offerings ->
                    offerings.mapIndexed { index, offering -> SelectableOffering(offering, index == 0) }
                }
            }
        }
    )

/**
 * Turns a failure of the restore stream into a single action, or into no action at all. This way
 * the effect completes normally instead of erroring.
 */
private fun handlePurchaseSubscriptionError(throwable: Throwable): Observable<PaywallAction> =
    when (throwable) {
        is PurchaseSubscriptionError -> {
            // Each named PurchaseSubscriptionError maps to a PurchaseError. Any other subtype
            // yields an empty observable, so no action is dispatched and the state stays as it
            // was.
            when(throwable) {
                PurchaseSubscriptionError.GenericError -> {
                    observableOf(
                        PaywallAction.PurchaseSubscriptionError(
                            error = PurchaseError.UnknownError
                        )
                    )
                }
                PurchaseSubscriptionError.ProductAlreadyPurchased -> {
                    observableOf(
                        PaywallAction.PurchaseSubscriptionError(
                            error = PurchaseError.ProductAlreadyPurchased
                        )
                    )
                }
                // A restore that finds nothing to restore surfaces as
                // UserHasNoRestorableSubscription.
                PurchaseSubscriptionError.UserHasNoProductsForRestoring -> {
                    observableOf(
                        PaywallAction.PurchaseSubscriptionError(
                            error = PurchaseError.UserHasNoRestorableSubscription
                        )
                    )
                }
                else -> observableOfEmpty()
            }
        }
        else -> {
            // Any throwable that is not a PurchaseSubscriptionError is reported as UnknownError,
            // the same as GenericError.
            observableOf(
                PaywallAction.PurchaseSubscriptionError(
                    error = PurchaseError.UnknownError
                )
            )
        }
    }

/**
 * Generates a new `PaywallEnvironment` with production settings.
 * @param subscriptionsManager The service responsible for handling subscriptions.
 * @param eventTracker The service responsible for tracking events that occur in the paywall.
 * @return A new `PaywallEnvironment` with production settings.
 */
fun PaywallEnvironment.Companion.production(
    subscriptionsManager: SubscriptionsManager,
    eventTracker: EventTracker
): PaywallEnvironment = PaywallEnvironment(
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    eventTracker = eventTracker,
    loadOfferings = subscriptionsManager::getCurrentOfferings,
    restoreSubscription = subscriptionsManager::restoreSubscription
)
