/*
 * Shows the paywall in a bottom sheet by filling the shared paywall page with this app's stores,
 * benefits, icon and links. Page gets the paywall and auth view stores from Hilt and builds the
 * benefits once. On continue, Page finds the hosting activity, takes the selected offering and
 * starts a subscription purchase. The result goes back to the store as actions. Terms and privacy
 * open their web pages through the context.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.auth.AuthViewStore
import app.galtezo.axie.infinity.modules.sideEffects.openPrivacyWeb
import app.galtezo.axie.infinity.modules.sideEffects.openTermsWeb
import com.galtezo.mgframework.architecture.extensions.LoadableState
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.payments.android.PurchaseSubscriptionCapableActivity
import com.galtezo.mgframework.features.payments.android.screens.PaywallBenefit
import com.galtezo.mgframework.features.payments.android.screens.PaywallPage
import kotlinx.coroutines.launch

/**
 * Unlike the hideable variant, closing only hides the sheet and updates no binding.
 */
@ExperimentalComposeUiApi
class PaywallPage(
  @Transient private val trigger: PaywallEvents.Trigger,
) : Screen {

  @Composable
  override fun Content() {
    val nav = LocalBottomSheetNavigator.current

    Page(trigger) { nav.hide() }
  }
}

// Unwraps context wrappers until the hosting activity is found; null if it can't purchase subscriptions.
tailrec fun Context.getActivity(): PurchaseSubscriptionCapableActivity? = when (this) {
    is ComponentActivity -> this as? PurchaseSubscriptionCapableActivity
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@ExperimentalComposeUiApi
@Composable
fun Page(trigger: PaywallEvents.Trigger, onClose: () -> Unit) {
    val store: PaywallViewStore = hiltViewModel()
    val authStore: AuthViewStore = hiltViewModel()
    val context = LocalContext.current
    val innerPadding = LocalInnerPadding.current
    // Scope is cancelled when Page leaves composition, which also ends any purchase launch still
    // pending.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps this list across recompositions, so its strings are resolved once with this
    // context.
    val benefits = remember { PaywallBenefit.galtezoAxieBenefits(context) }

    WithViewStore(store) {
        PaywallPage(
            store = store,
            authStore = authStore,
            trigger = trigger,
            benefits = benefits,
            bottomPadding = innerPadding.calculateBottomPadding(),
            iconId = R.drawable.ic_notification_icon,
            onClose = onClose,
            onClickContinue = {
                coroutineScope.launch {
                    // Null when no hosting activity can purchase subscriptions; the tap then does
                    // nothing.
                    val activity = context.getActivity()
                    // State is read at tap time, so the tap is ignored unless offerings have
                    // loaded successfully.
                    val offerings = state.offerings
                    if (activity != null && offerings is LoadableState.Success) {
                        // first takes the earliest offering marked selected and throws if none is,
                        // so one must be selected once offerings load.
                        val selectedSubscriptionId = offerings.data.first { offeringModel ->
                            offeringModel.isSelected
                        }.offering.id
                        // Success reports the subscription as active; an error is mapped to a
                        // paywall action and sent only when the mapping returns one.
                        activity.purchaseSubscription(
                            identifier = selectedSubscriptionId,
                            handleSuccess = {
                                send(PaywallAction.SubscriptionStateChanged(true))
                            }
                        ) { error ->
                            activity.mapErrorToPaywallAction(error)?.let { send(it) }
                        }
                    }
                }
            },
            onClickTerms = {
                context.openTermsWeb()
            },
            onClickPrivacy = {
                context.openPrivacyWeb()
            }
        )
    }

}
