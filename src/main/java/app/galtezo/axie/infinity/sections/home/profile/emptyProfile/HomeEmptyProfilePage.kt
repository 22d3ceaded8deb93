/*
 * Shows the home profile screen for a player who has no linked game profile yet, and leaves that
 * screen once the profile state becomes filled. HomeEmptyProfilePage watches a ProfileState store.
 * While the state is Empty, it scopes the store down to EmptyProfileState and EmptyProfileAction
 * and hands it to Page together with a top bar that navigates back. When the state turns Filled,
 * it pops the navigator. Page sends its trigger into the scoped store, then draws the header, the
 * Axie input, the snackbar and an error sheet. Each of these reads state from, and sends actions
 * to, that one store, so even the navigation route lives in the store's state.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.WhenStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute
import app.galtezo.axie.infinity.common.profile.domain.WalletResource
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.sideEffects.openDiscordUrl
import app.galtezo.axie.infinity.sections.settings.SettingsPage
import com.badoo.reaktive.observable.observableOfError
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.designSystem.components.topbars.BackTitleTopBar
import com.galtezo.mgframework.compose.navigation.NavigationLink
import com.galtezo.mgframework.compose.navigation.SheetLink

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class HomeEmptyProfilePage(
	private val trigger: HomeEvent.WillAddOwnGameProfile.Trigger,
	@Transient private val store: Store<ProfileState, ProfileAction>,
	@Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {
	/**
	 * Picks what to compose from which ProfileState variant the store currently holds.
	 */
	@Composable
	override fun PageView() {
		// Read once here, outside WhenStore, and passed down so Page can lift both its snackbar
		// and its bottom spacer clear of the surrounding padding.
		val innerPadding = LocalInnerPadding.current
		// The navigator can be null, and both uses below are null-safe calls, so without a
		// navigator neither branch navigates.
		val navigator = LocalNavigator.current

		// Each Case takes a Prism pair. The extract lambda casts the global state to its own
		// variant and returns the inner state, or null for the other variant. The embed lambda
		// wraps a sub-action back into ProfileAction, so the child store talks to the same parent
		// store.
		store.WhenStore {
			// Empty profile: page with its top bar, which navigates back
			Case(
				Prism<ProfileState, EmptyProfileState>(
					{ state: EmptyProfileState -> ProfileState.Empty(state) },
					{ globalState: ProfileState -> (globalState as? ProfileState.Empty)?.state }
				).extract,
				Prism(
					{ action: EmptyProfileAction -> ProfileAction.EmptyProfile(action) },
					{ action: ProfileAction -> (action as? ProfileAction.EmptyProfile)?.action }
				).embed
			) { store ->
				Page(store, trigger, innerPadding) {
					// Back navigation uses goBack here, while the Filled branch below uses pop.
					HomeSettingsTopBar(store) { navigator?.goBack() }
				}
			}

			// Filled profile: back to the list, whose header's link (still selected) opens it
			Case(
				Prism<ProfileState, FilledProfileState>(
					{ state: FilledProfileState -> ProfileState.Filled(state) },
					{ globalState: ProfileState -> (globalState as? ProfileState.Filled)?.state }
				).extract,
				Prism(
					{ action: FilledProfileAction -> ProfileAction.FilledProfile(action) },
					{ action: ProfileAction -> (action as? ProfileAction.FilledProfile)?.action }
				).embed
			) { LaunchedEffect(Unit) { navigator?.pop() } }
		}
	}
}

/**
 * Builds the empty-profile body from a scoped store. All input and navigation go back out as
 * EmptyProfileAction values sent to that store. The caller supplies the top bar.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<EmptyProfileState, EmptyProfileAction>,
    trigger: HomeEvent.WillAddOwnGameProfile.Trigger,
    innerPadding: PaddingValues,
    topBar: @Composable () -> Unit,
) {
    // Captured here so the error-sheet destination can hide the keyboard before the sheet content
    // appears.
    val keyboard = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberScaffoldState()

    // Keyed on trigger, so SetTrigger is sent once when Page enters composition and sent again
    // only if a different trigger is passed in.
    LaunchedEffect(trigger) {
        store.send(EmptyProfileAction.SetTrigger(trigger))
    }

    // Gives LocalWindowInsets real values for the keyboard (ime) padding read further down.
    ProvideWindowInsets {
        WithViewStore(store) {
            // A failed wallet lookup is surfaced through the snackbar host
            LaunchedEffect(state.wallet) {
                // The effect is keyed on state.wallet, so a wallet that stays Error does not show
                // the snackbar again. If the wallet changes while the snackbar is still waiting,
                // the effect is cancelled.
                if (state.wallet is WalletResource.Error) {
                    scaffoldState.snackbarHostState.showSnackbar("")
                }
            }

            // The content lambda ignores the Scaffold's padding, so spacing comes from the
            // explicit modifiers, the insets and the trailing spacer.
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = topBar,
                snackbarHost = { hostState ->
                    SnackbarHost(
                        hostState = hostState,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = innerPadding.calculateBottomPadding()),
                    ) { data -> Snackbar(data) }
                },
            ) { _ ->
                Box(modifier = Modifier.background(GaltezoColor.backgroundColor)) {
                    // The order of modifiers matters. The top padding and keyboard padding come
                    // before verticalScroll, so they stay outside the scrolling content. composed
                    // is needed because rememberInsetsPaddingValues must run inside composition.
                    // Only the start, end and bottom sides of the keyboard inset are applied.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp)
                            .composed {
                                padding(
                                    rememberInsetsPaddingValues(
                                        insets = LocalWindowInsets.current.ime,
                                        applyStart = true,
                                        applyEnd = true,
                                        applyBottom = true,
                                    )
                                )
                            }
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // Header block: an image and a centered title, padded horizontally and
                        // kept 32dp above the input view.
                        Column(
                            modifier = Modifier
                                .padding(bottom = 32.dp)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = rememberImageResource(MR.images.bucketAxie),
                                contentDescription = null,
                                modifier = Modifier.size(80.dp),
                            )
                            Text(
                                text = MR.strings.homeEmptyProfile_Title.stringResource,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.xlHeader,
                            )
                        }

                        // Arguments in order: the current lookup result, a text binding that sends
                        // ChangeAxieIdInput, a route binding that sends SetNavigation, a submit
                        // callback that sends LinkWalletToProfile, and a clear callback that
                        // resets the input to an empty string.
                        HomeEmptyProfileAxieInputView(
                            state.axieById,
                            binding(
                                { state.axieIdInput },
                                { EmptyProfileAction.ChangeAxieIdInput(it) },
                            ),
                            binding(
                                { it.route },
                                { EmptyProfileAction.SetNavigation(it) },
                            ),
                            { send(EmptyProfileAction.LinkWalletToProfile) },
                            { send(EmptyProfileAction.ChangeAxieIdInput("")) },
                            Modifier.padding(horizontal = 16.dp),
                        )

                        // The height adds 16dp to the reserved bottom padding; for example, a 56dp
                        // bottom inset gives a 72dp spacer, so the last item can scroll clear of
                        // it.
                        Spacer(Modifier.height(innerPadding.calculateBottomPadding() + 16.dp))
                    }

                    // Pairs the API-error sheet with its route value in state. Closing or opening
                    // the sheet goes back to the store as SetNavigation.
                    SheetLink(
                        tag = ProfileInternalRoute.EmptyProfile.APIDownErrorSheet,
                        selection = binding(
                            { it.route },
                            { EmptyProfileAction.SetNavigation(it) },
                        ),
                        destination = remember(keyboard) {
                            { nav: Binding<Boolean> ->
                                keyboard?.hide()
                                // Remembering the destination by keyboard keeps the same lambda
                                // across recompositions until the keyboard controller changes.
                                HomeEmptyProfileAPIErrorBottomSheet(nav)
                            }
                        },
                    ) {}
                }
            }
        }
    }
}

/**
 * A standalone top bar with the profile title and an info button. The button opens the Discord URL
 * through the current Android context.
 */
@Composable
fun HomeEmptyProfileToolbar() {
    // The context is read during composition because the click handler runs outside composition
    // and cannot read LocalContext itself.
    val context = LocalContext.current

    TopAppBar(
        title = { Text(MR.strings.homeProfile_Title.stringResource) },
        actions = {
            IconButton(onClick = { context.openDiscordUrl() }) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        },
        backgroundColor = GaltezoColor.backgroundColor,
        contentColor = MaterialTheme.colors.onBackground,
    )
}

/**
 * A back-title bar for the empty-profile page that also hosts the settings navigation link. It is
 * bound to the same scoped store as Page.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun HomeSettingsTopBar(
    store: Store<EmptyProfileState, EmptyProfileAction>,
    navigateUp: () -> Unit,
) = WithViewStore(store) {
    // The 16dp end padding spaces the bar's trailing content away from the edge.
    BackTitleTopBar(
        title = MR.strings.homeProfile_Title.stringResource,
        onBackClick = navigateUp,
        modifier = Modifier.padding(end = 16.dp),
    ) {

        // content is empty, so the link draws nothing of its own. Opening SettingsPage depends on
        // the route in state matching the Settings tag, and the route is written through
        // SetNavigation.
        NavigationLink(
            tag = ProfileInternalRoute.EmptyProfile.Settings,
            selection = binding(
                { it.route },
                { EmptyProfileAction.SetNavigation(it) },
            ),
            destination = { SettingsPage(it) },
            content = {}
        )
    }
}

/**
 * A preview that runs Page against a local store, with no network or analytics behind it.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun HomeEmptyProfilePage_Preview() {
    // The store starts with the wallet already in Error, so the snackbar effect fires on the first
    // frame of the preview.
    val store = Store(
        EmptyProfileState(null, wallet = WalletResource.Error),
        EmptyProfileState.reducer,
        object : EmptyProfileEnvironment {
            // Both analytics hooks are no-ops here, so sending SetTrigger or linking a wallet
            // records nothing.
            override fun trackWillAddOwnGameProfile(
                funnelId: String,
                trigger: HomeEvent.WillAddOwnGameProfile.Trigger
            ) = Unit

            override fun trackDidAddOwnGameProfile(
                funnelId: String,
                roninAddress: String,
                profileName: String
            ) = Unit

            // Every Axie search fails immediately, which lets the preview show the failure path of
            // the input view.
            override fun searchAxieById(id: String): Effect<AxieInfoBasics> =
                observableOfError<AxieInfoBasics>(Exception()).eraseToEffect()

            // Player lookup by wallet also errors at once.
            override fun getPlayerInfoByWalletAddress(
                walletAddress: String
            ): Effect<PlayerInfo> =
                observableOfError<PlayerInfo>(Exception()).eraseToEffect()

            // Linking succeeds at once with a single Unit value.
            override fun linkWalletToProfile(walletAddress: String): Effect<Unit> =
                Effect(Unit)
        },
    )

    // GaltezoTheme supplies the theme that the typography and colors in Page are drawn with.
    GaltezoTheme {
        // The top bar shares the same store as the page and gets an empty back action, so tapping
        // back does nothing in the preview.
        Page(
            store = store,
            trigger = HomeEvent.WillAddOwnGameProfile.Trigger.Home,
            innerPadding = PaddingValues(),
            topBar = { HomeSettingsTopBar(store = store, navigateUp = {}) }
        )
    }
}
