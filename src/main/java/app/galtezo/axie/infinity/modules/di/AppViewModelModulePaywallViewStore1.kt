/*
 * Reads the paywall view state out of the whole AppState through a Lens built from the paywall
 * getter and setter objects.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.features.auth.core.PaywallState

internal object AppViewModelModulePaywallViewStore1 : Function1<AppState, PaywallState> {
    /**
     * A new Lens is built on each call, and only its get side is used here.
     */
    override fun invoke(it: AppState): PaywallState = Lens(
        AppViewModelModulePaywallViewStore1InvokeGetPaywall1,
        AppViewModelModulePaywallViewStore1InvokeGetPaywall2,
    ).get(it)
}
