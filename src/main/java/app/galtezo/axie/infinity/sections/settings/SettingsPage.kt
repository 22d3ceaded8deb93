/*
 * Shows the settings screen. SettingsPage resolves the navigator, bottom sheet navigator, Hilt
 * view store and outer padding, then hands them to Page. Page shows the list rows that fit the
 * current state. Page also watches the language and login state and shows a snackbar when either
 * one changes. The change-language sheet gets the same store as the page, and closing that sheet
 * clears the store's navigation.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.LoginState

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class SettingsPage(
    @Transient private val binding: Binding<Boolean>
) : BackNavigationBindingScreen(binding) {
    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val bottomSheetNavigator = LocalBottomSheetNavigator.current
        val store = hiltViewModel<SettingsViewStore>()
        val innerPadding = LocalInnerPadding.current

        // Reset the navigation state once the bottom sheet has been dismissed
        LaunchedEffect(bottomSheetNavigator.isVisible) {
            if (!bottomSheetNavigator.isVisible) {
                store.send(SettingsAction.SetNavigation(null))
            }
        }

        Page(
            store = store,
            goBack = { navigator?.let { goBack(it) } },
            openChangeLanguageBottomSheet = { bottomSheetNavigator.show(ChangeLanguageBottomSheet(store), ModalBottomSheetValue.Expanded) },
            innerPadding = innerPadding
        )
    }
}

/**
 * The settings list: sign-in and Galtezo Pro rows while they apply, the account section while
 * signed in, then general, overlay and help settings, Discord, credits and log out. A change of
 * language and a log out are each told in a snackbar.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<SettingsState, SettingsAction>,
    goBack: () -> Unit,
    openChangeLanguageBottomSheet: () -> Unit,
    innerPadding: PaddingValues = PaddingValues(0.dp),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val showingSnackbar = remember { mutableStateOf<ShowingSnackbar?>(null) }
    // Seeded from the current state, so opening the page shows neither snackbar.
    val lastLanguage = remember { mutableStateOf(store.currentState.appLanguage) }
    val lastLoggedInState = remember { mutableStateOf(store.currentState.loggedInState) }

    WithViewStore(store) {
        // showSnackbar suspends until the snackbar closes. A newer language change restarts this
        // effect, which cancels the snackbar still showing.
        LaunchedEffect(state.appLanguage) {
            if (state.appLanguage != lastLanguage.value) {
                lastLanguage.value = state.appLanguage
                // The kind of snackbar is set before showSnackbar is called, so the host, which is
                // given the same state, can read it while the snackbar is up.
                showingSnackbar.value = ShowingSnackbar.AppLangChanged
                scaffoldState.snackbarHostState.showSnackbar("")
            }
        }
        LaunchedEffect(state.loggedInState) {
            // The previous value is read before it is overwritten. A snackbar shows only for a
            // direct step from LoggedIn to NotLoggedIn. A step from NotLoggedIn to LoggedIn shows
            // nothing, and so does a start with an unchanged value.
            val wasLoggedIn = lastLoggedInState.value is LoginState.LoggedIn
            lastLoggedInState.value = state.loggedInState
            if (wasLoggedIn && state.loggedInState == LoginState.NotLoggedIn) {
                showingSnackbar.value = ShowingSnackbar.LoggedOut
                scaffoldState.snackbarHostState.showSnackbar("", duration = SnackbarDuration.Long)
            }
        }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { SettingsTopBar(onBackNavigation = goBack) },
            snackbarHost = { SettingsSnackbarHost(it, innerPadding, showingSnackbar) },
            backgroundColor = MaterialTheme.colors.background,
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                item(content = ComposableSingletonsSettingsPageKt.lambda_1)
                // The sign-in row and the log-out row never show together, and the account section
                // shows only while logged in. The paywall row depends only on the subscription.
                val isLoggedIn = state.loggedInState is LoginState.LoggedIn
                if (!isLoggedIn) item { SettingsSignInItem(this@WithViewStore) }
                if (!state.isSubscriptionActive) item { SettingsPaywallItem(this@WithViewStore) }
                if (isLoggedIn) item { AccountSectionItemContent(this@WithViewStore, store)(this) }
                item { with(GeneralSettingsItem(openChangeLanguageBottomSheet, this@WithViewStore)) { invoke() } }
                item { with(OverlaySettingsItem(this@WithViewStore)) { invoke() } }
                item {
                    // This row gets the page's scaffold state and snackbar kind, so any snackbar
                    // it shows uses the same host as the language and log-out ones.
                    with(HelpSectionItem(context, coroutineScope, scaffoldState, showingSnackbar)) { invoke() }
                }
                item { with(DiscordButtonItem(context)) { invoke() } }
                item { with(GaltezoCreditsItem(context)) { invoke() } }
                if (isLoggedIn) item { with(LogOutItem(this@WithViewStore)) { invoke() } }
                // The outer inner padding is added again here, so the last row is not covered by
                // what that padding makes room for.
                item { SettingsBottomSpacer(innerPadding) }
            }
        }
    }
}
