/*
 * Renders the account group of the settings list as one lazy-list item. The group is a titled
 * section with a navigation entry for account details and, while the state reports an active
 * subscription, a second entry for subscription status. Each entry's binding reads the selected
 * tag through SettingsRouteTagSelector and sends SettingsAction.SetNavigation, so the selection is
 * held in SettingsState.route. Each destination page gets a store derived from the shared settings
 * store.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.settings.accountDetails.AccountDetailsPage
import app.galtezo.axie.infinity.sections.settings.subscriptionStatus.SubscriptionStatusPage
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * viewStore supplies the current state and the bindings, while store is used only to derive the
 * narrowed stores handed to the destination pages.
 */
public class AccountSectionItemContent(
    private val viewStore: ViewStore<SettingsState, SettingsAction>,
    private val store: Store<SettingsState, SettingsAction>,
) {
    /**
     * The entry list is rebuilt on each call, reading viewStore.state at that moment to decide
     * whether the subscription entry is included.
     */
    @Composable
    public operator fun invoke(item: LazyItemScope): Unit = with(receiver = item) {
        SettingsSectionView(
            title = MR.strings.settings_AccountSection_Title.getStringResource(),
            items = buildList {
                // Account details is always the first entry, and its page store is derived by
                // applying SettingsAccountDetailsMapper to the settings store.
                add(
                    element = SettingItem.NavigationSettingItem(
                        title = MR.strings.Settings_AccountSection_AccountDetails.getStringResource(),
                        tag = SettingsRoute.Tag.AccountDetails,
                        binding = viewStore.binding(
                            getter = SettingsRouteTagSelector,
                            transform = SettingsAction::SetNavigation,
                        ),
                        destination = { navBinding ->
                            AccountDetailsPage(
                                store = store.derived(mapper = SettingsAccountDetailsMapper::invoke),
                                navBinding = navBinding,
                            )
                        },
                    ),
                )
                // The subscription entry is only offered while a subscription is active.
                if (viewStore.state.isSubscriptionActive) {
                    // This page's store is derived from two parts: SubscriptionStatusStateLens
                    // reads the page state carried in the route, and SubscriptionStatusActionPrism
                    // wraps page actions as SettingsAction.SubscriptionStatus.
                    add(
                        element = SettingItem.NavigationSettingItem(
                            title = MR.strings.settings_AccountSection_SubscriptionStatus.getStringResource(),
                            tag = SettingsRoute.Tag.SubscriptionStatus,
                            binding = viewStore.binding(
                                getter = SettingsRouteTagSelector,
                                transform = SettingsAction::SetNavigation,
                            ),
                            destination = { navBinding ->
                                SubscriptionStatusPage(
                                    store = store.derived(
                                        SubscriptionStatusStateLens,
                                        SubscriptionStatusActionPrism,
                                    ),
                                    navBinding = navBinding,
                                )
                            },
                        ),
                    )
                }
            },
            modifier = Modifier.padding(
                bottom = 32.dp,
            ),
        )
    }
}
