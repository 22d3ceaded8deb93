/*
 * Renders the settings screen as one scrolling column: a header, a sign-in row or a logout section
 * depending on login state, an upgrade row while no subscription is active, an optional account
 * section, the fixed sections, and a closing spacer. Each section gets an OnSettingsAction
 * listener that matches the tapped item id and routes it in one of three ways: a SettingsAction
 * dispatched through viewStore or store, a caller callback, or a launched activity or coroutine.
 * Items a listener does not match fall through to Unit and do nothing.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the list from the current viewStore.state on each recomposition. The context is used both
 * for the review request and for starting activities, and only the bottom edge of innerPadding is
 * read.
 */
@Composable
private fun SettingsPageContent(
    viewStore: ViewStore<SettingsState, SettingsAction>,
    store: Store<SettingsState, SettingsAction>,
    onChangeLanguageClick: () -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    showingSnackbar: MutableState<ShowingSnackbar?>,
    innerPadding: PaddingValues
) {
    // Content padding is horizontal only, so vertical space comes from the button paddings and the
    // trailing spacer.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            StandardHeader()
        }
        // This check and the one guarding the logout section test the same condition in opposite
        // ways, so exactly one of the sign-in row and the logout section is shown.
        if (viewStore.state.loggedInState !is LoginState.LoggedIn) {
            item {
                // SETTINGS Sign-In
                L9Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 28.dp),
                    type = Regular(),
                    size = Standard(rightIcon = L9ButtonIcon(ROUNDED.ARROW_FORWARD, 24.dp)),
                    shape = Rectangle(),
                    onClick = { viewStore.dispatch(SettingsAction.LoginClick) }
                ) {
                    // The background is applied before the padding, so the 16dp inset sits inside
                    // the yellow rounded box rather than around it.
                    SettingsSingInView(Modifier.background(shape = RoundedCornerShape(size = 8.dp), color = Color(0xfff7db8b)).padding(16.dp))
                }
            }
        }

        // Shown only while isSubscriptionActive is false, and tapping it dispatches
        // StartCheckoutFlow.
        if (viewStore.state.isSubscriptionActive.not()) {
            item {
                // SETTINGS Upgrade Account
                L9Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    size = Standard(rightIcon = L9ButtonIcon(ROUNDED.ARROW_FORWARD, 24.dp)),
                    shape = Rectangle(),
                    type = Outlined(),
                    onClick = { viewStore.dispatch(SettingsAction.StartCheckoutFlow) }
                ) {
                    SettingsSectionItemView(
                        title = stringResInComposable(id = Plurals.settings_upgradeAccount),
                        iconName = ROUNDED.ADD_NOTE,
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(size = 8.dp),
                            color = neutral10
                        ).padding(16.dp)
                    )
                }
            }
        }
        // Gated by its own state flag, not by login state alone.
        if (viewStore.state.showAccountSettingsSection) {
            item {
                // ACCOUNT Settings
                SettingsSectionView(
                    title = stringResInComposable(id = Strings.settings_Account),
                    sectionItems = arraySettingsAccountItems.asList(),
                    listener = OnSettingsAction {
                        // ChangePasswordClick and TwoFactorClick are new instances built on each
                        // tap and go through store.dispatchWithActivity. RequestForDeletionClick
                        // goes through viewStore.dispatch like the other plain actions.
                        when (it) {
                            settings_ChangePassword -> store.dispatchWithActivity(SettingsAction.ChangePasswordClick())
                            settings_TwoFactor -> store.dispatchWithActivity(SettingsAction.TwoFactorClick())
                            row_RequestForDeletion -> viewStore.dispatch(SettingsAction.RequestForDeletionClick)
                            else -> Unit
                        }
                    }
                )
            }
        }

        item {
            // SUBSCRIPTION Settings
            SettingsSectionView(
                title = stringResInComposable(id = Strings.settings_Subscription),
                sectionItems = arraySettingsSubscriptionItems.asList(),
                listener = OnSettingsAction {
                    when (it) {
                        settings_RestorePurchases -> viewStore.dispatch(SettingsAction.RestorePurchasesClick)
                        else -> Unit
                    }
                }
            )
        }

        item {
            // GENERAL Settings
            SettingsSectionView(
                title = stringResInComposable(id = Strings.settings_General_Settings),
                sectionItems = arraySettingsGeneralItems.asList(),
                listener = OnSettingsAction {
                    when (it) {
                        settings_Language -> onChangeLanguageClick()
                        settings_Notifications -> viewStore.dispatch(SettingsAction.NotificationsClick)
                        else -> Unit
                    }
                }
            )
        }

        item {
            // FEEDBACK Settings
            SettingsSectionView(
                title = stringResInComposable(id = Strings.settings_Feedback),
                sectionItems = arraySettingsFeedbackItems.asList(),
                listener = OnSettingsAction {
                    when (it) {
                        // Runs in the supplied coroutine scope because showSnackbar suspends. The
                        // review result picks ReviewSuccess or ReviewFail, and that value is
                        // stored before the snackbar is shown.
                        settings_RateApp -> coroutineScope.launch {
                            // The snackbar host picks its text from the current value
                            val snackbar = if (requestInAppReview(context)) ShowingSnackbar.ReviewSuccess else ShowingSnackbar.ReviewFail
                            showingSnackbar.value = snackbar
                            // The message is left empty because the displayed text does not come
                            // from this argument.
                            scaffoldState.snackbarHostState.showSnackbar(message = "")
                        }
                        else -> Unit
                    }
                }
            )
        }

        item {
            // LICENSES
            SettingsSectionView(
                title = stringResInComposable(id = Strings.settings_Licenses),
                sectionItems = arraySettingsLicensesItems.asList(),
                listener = OnSettingsAction {
                    when (it) {
                        // Opens the Play services open-source licenses screen as a separate
                        // activity.
                        settings_Licenses -> context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                        else -> Unit
                    }
                }
            )
        }

        item {
            // OTHER Settings
            SettingsSectionView(
                title = stringResInComposable(id = Strings.settings_OtherSettings),
                sectionItems = arraySettingsOtherItems.asList(),
                listener = OnSettingsAction {
                    when (it) {
                        settings_Builds -> context.openActivity<BuildActivity>()
                        else -> Unit
                    }
                }
            )
        }
        // A logged-in user gets this Logout section in place of the sign-in row at the top.
        if (viewStore.state.loggedInState is LoginState.LoggedIn) {
            item {
                // OTHER Settings
                SettingsSectionView(
                    title = stringResInComposable(id = Strings.settings_Other),
                    sectionItems = arraySettingsOtherItems2.asList(),
                    listener = OnSettingsAction { action ->
                        when (action) {
                            settings_Logout -> viewStore.dispatch(SettingsAction.LogoutClick)
                            else -> Unit
                        }
                    }
                )
            }
        }
        item {
            // The spacer's height equals the scaffold's bottom inner padding. This lets the last
            // section scroll clear of whatever occupies that padding, since the LazyColumn itself
            // adds no bottom padding.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}
