/*
 * Renders the settings screen from a store's state and turns most control interactions into
 * SettingsAction values dispatched to that store; language change and back navigation go to the
 * caller's callbacks instead. Page observes the store through WithViewStore and keeps a few
 * remembered values to detect language and login changes. A single scaffold snackbar serves every
 * message: its text is always empty, and the showingSnackbar value decides what PageSnackbarHost
 * draws. The rate-app button starts the Play in-app review flow and shows that snackbar. Two
 * extension properties support the page: one finds the Activity behind a Context, the other
 * decides whether the account section appears.
 */
package app.galtezo.axie.infinity.sections.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState

import com.google.android.play.core.review.ReviewManagerFactory
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.features.auth.core.LoginState

import kotlinx.coroutines.launch

/**
 * innerPadding reaches only the snackbar host; the page content is offset by the scaffold's own
 * top padding instead.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<SettingsState, SettingsAction>,
    onBackNavigation: () -> Unit,
    onChangeLanguageClick: () -> Unit,
    innerPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Captured here because the rate-app callback runs outside composition and needs an Activity
    // from this context.
    val localContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Every showSnackbar call below passes an empty string, so this value must be set before the
    // call. It is Compose state, so a snackbar already on screen recomposes when the value
    // changes.
    var showingSnackbar by remember { mutableStateOf(ShowingSnackbar.ReviewSuccess) }

    // Seeded from the store at first composition, so opening the page never counts as a language
    // change; only a later differing value does.
    var currentLang by remember { mutableStateOf(store.currentState.appLanguage) }
    // Holds the previous login state so the effect below can tell a LoggedIn to NotLoggedIn
    // transition from other changes.
    var lastLoggedInState by remember { mutableStateOf(store.currentState.loggedInState) }

    WithViewStore(store, removeDuplicates = true) {
        // Keyed on the language, so a new value cancels the running coroutine, including a
        // snackbar still suspended in showSnackbar, and starts a fresh one.
        LaunchedEffect(state.appLanguage) {
            if (state.appLanguage != currentLang) {
                currentLang = state.appLanguage
                showingSnackbar = ShowingSnackbar.AppLangChanged
                scaffoldState.snackbarHostState.showSnackbar("")
            }
        }

        // LoggedIn to NotLoggedIn shows the logout snackbar for a long duration; NotLoggedIn to
        // LoggedIn only records the new state.
        LaunchedEffect(state.loggedInState) {
            if (lastLoggedInState is LoginState.LoggedIn && state.loggedInState == LoginState.NotLoggedIn) {
                showingSnackbar = ShowingSnackbar.LoggedOut
                scaffoldState.snackbarHostState.showSnackbar("", duration = SnackbarDuration.Long)
            }
            // Runs only after showSnackbar returns, so during a logout snackbar the stored value
            // stays LoggedIn until the snackbar ends.
            lastLoggedInState = state.loggedInState
        }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { PageTopBar(remember(onBackNavigation) { { onBackNavigation() } }) },
            snackbarHost = { PageSnackbarHost(it, innerPadding, showingSnackbar) },
            backgroundColor = MaterialTheme.colors.background,
        ) { padding ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Both autofill modifiers receive their current data from state, and their
                // callbacks dispatch only when that data's save flag is true; otherwise the
                // autofilled value is dropped.
                Column(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding())
                        .domainAutofill(onAutoFill = {
                            if (state.domainAutoFillData.save) {
                                dispatch(SettingsAction.HandleDomainAutofillData(it))
                            }
                        }, domainAutofillData = state.domainAutoFillData)
                        .bottomSheetAutofill(
                            onAutoFill = {
                                if (state.bottomSheetAutofillData.save) {
                                    dispatch(SettingsAction.HandleBottomSheetAutofillData(it))
                                }
                            },
                            bottomSheetAutofillData = state.bottomSheetAutofillData
                        )
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(16.dp))

                    // See showAccountSettingsSection at the end: logged in or an active
                    // subscription is enough.
                    if (state.showAccountSettingsSection) {
                        AccountSettingsSection(
                            isLoaded = state.isSessionValidated,
                            isLoading = state.isValidating,
                            isLoggedIn = state.loggedInState is LoginState.LoggedIn,
                            subscriptionRemainingDaysString = state.subscriptionRemainingDaysString,
                            isSubscriptionActive = state.isSubscriptionActive,
                            onRegisterClick = { dispatch(SettingsAction.OnRegisterClicked) },
                            onLoginClick = { dispatch(SettingsAction.OnLoginClicked) },
                            onLogoutClick = { dispatch(SettingsAction.OnLogoutClicked) },
                            onSubscribeClick = { dispatch(SettingsAction.OnSubscribeClicked) },
                            onContactUsClick = { dispatch(SettingsAction.OnContactUsClicked) }
                        )
                        Spacer(Modifier.height(16.dp))
                    }

                    BasicSettingsSection(
                        onChangeAppLanguageClick = onChangeLanguageClick,
                        isAutoFillOnBrowsingEnabled = state.isDomainAutoFillEnabled,
                        isAutoFillSearchClicks = state.isSearchClicksEnabled,
                        isAutoFillOnGuildBattlesEnabled = state.isGuildAutoFillEnabled,
                        onAutoFillOnBrowsingChange = { dispatch(SettingsAction.SetAutoFillOnBrowsingEnabled(it)) },
                        onAutoFillSearchClicksChange = { dispatch(SettingsAction.SetAutoFillSearchClicks(it)) },
                        onAutoFillOnGuildBattlesChange = { dispatch(SettingsAction.SetAutoFillOnGuildBattlesEnabled(it)) },
                        onLaunchBattleSimulatorClicked = {
                            dispatch(SettingsAction.OnLaunchBattleSimulatorClicked)
                        }
                    )
                    Spacer(Modifier.height(16.dp))

                    SecuritySettingsSection(
                        isEnabled = state.isBiometricEnabled,
                        isBiometricsAvailable = state.isBiometricAvailable,
                        onEnabledChange = { dispatch(SettingsAction.SetBiometricEnabled(it)) },
                    )
                    Spacer(Modifier.height(16.dp))

                    VpnSettingsSection(
                        isEnabled = state.isVpnEnabled,
                        onEnabledChange = { dispatch(SettingsAction.SetVpnEnabled(it)) }
                    )
                    Spacer(Modifier.height(16.dp))

                    HelpSettingsSection(
                        onOpenUrlOptionsClick = { dispatch(SettingsAction.OnQuickBuyClicked) },
                        onEditDataClick = { dispatch(SettingsAction.OnEditAutofillDataClicked) }
                    )
                    Spacer(Modifier.height(16.dp))

                    ActionSettingsSection(
                        onRateAppClicked = {
                            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                            localContext.activity?.let {
                                // The failure message is preset because the snackbar is shown at
                                // once while the review tasks run asynchronously. Only a
                                // successful launchReviewFlow switches it to success; failure or
                                // cancellation of the request keeps failure.
                                ReviewManagerFactory.create(it).apply {
                                    showingSnackbar = ShowingSnackbar.ReviewFailure
                                    requestReviewFlow().addOnSuccessListener { reviewInfo ->
                                        launchReviewFlow(it, reviewInfo).addOnSuccessListener {
                                            showingSnackbar = ShowingSnackbar.ReviewSuccess
                                        }
                                    }.addOnFailureListener {
                                        showingSnackbar = ShowingSnackbar.ReviewFailure
                                    }.addOnCanceledListener {
                                        showingSnackbar = ShowingSnackbar.ReviewFailure
                                    }
                                }
                                // Launched right after the review request, not in its listeners,
                                // so the snackbar appears whatever the outcome and its message
                                // updates through showingSnackbar.
                                coroutineScope.launch {
                                    scaffoldState.snackbarHostState.showSnackbar("")
                                }
                            }
                        }
                    )

                    Spacer(Modifier.weight(1f))

                    MiscSettingsSection(viewModelState = state)
                }

                // Placed after the Column inside the Box, so it draws over the page. Both
                // callbacks dispatch the same action to hide the modal. The unkeyed remember keeps
                // the lambdas from the first composition.
                BillingModal(
                    isModalLoading = state.isBillingModalLoading,
                    modalTitle = state.modalTitle,
                    modalContent = state.modalContent,
                    modalAction = state.modalAction,
                    onDismissRequest = remember {
                        { dispatch(SettingsAction.SetIsBillingModalShowing(false)) }
                    },
                    onActionClicked = remember {
                        { dispatch(SettingsAction.SetIsBillingModalShowing(false)) }
                    }
                )
            }
        }
    }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview(showSystemUi = true)
@Composable
private fun Preview_SettingsPage() {
    // Preview only; it renders the mock page inside the app theme, not a real store.
    GaltezoTheme {
        Mock_SettingsPage {}
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity is found. For example, a wrapper around an
 * Activity returns that Activity after one step of baseContext. A context that is not a
 * ContextWrapper ends the loop and yields null.
 */
internal val Context.activity
    get(): Activity? {
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            } else {
                context = context.baseContext
            }
        }
        return null
    }

/**
 * For example, a signed-out user with an active subscription still sees the account section; it is
 * hidden only when neither condition holds.
 */
internal val SettingsState.showAccountSettingsSection
    get() = loggedInState is LoginState.LoggedIn || isSubscriptionActive
