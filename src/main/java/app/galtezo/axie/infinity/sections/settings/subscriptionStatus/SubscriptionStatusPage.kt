package app.galtezo.axie.infinity.sections.settings.subscriptionStatus

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.settings.SubscriptionStatusAction
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

class SubscriptionStatusPage(
    @Transient
    private val store: Store<SubscriptionStatusState, SubscriptionStatusAction>,
    @Transient
    private val navBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        // Success shows the page. Failure leaves the screen at once. The navigator is nullable, so
        // both back actions do nothing without one.
        IfStore(
            store = store,
            success = { Page(store = it, navigateBack = { navigator?.goBack() }) },
            failure = { navigator?.goBack() },
        )
    }
}
