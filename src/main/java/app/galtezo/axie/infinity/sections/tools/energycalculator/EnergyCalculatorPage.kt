/*
 * Renders an energy tracker for a combat round and routes every button press to a shared Store as
 * an EnergyCalculatorAction, redrawing from the Store's observed state. EnergyCalculatorPage is
 * the navigation screen: it wires navigator callbacks into Page, which builds the layout from
 * counters, cards, buttons, a settings link and an animated overlay message. When the state's
 * app-rating flag is set, Page also shows GaltezoRateDialog, a three-step dialog chain driven by
 * local flags whose outcomes go back to the Store through handler objects. The negative branch can
 * open a feedback web form through openRateTypeform, with device, locale and subscription details
 * added to the link.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.sections.energycalculator.EnergyCalculatorOverlayOnboardingBottomSheet
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.EnergyCalculatorOverlaySettingsPage
import cafe.adriel.voyager.navigator.LocalNavigator
import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.calculator.ourRedux.production
import app.galtezo.axie.infinity.calculator.ourRedux.reducer
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.extensions.launchViewIntent
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.russhwolf.settings.coroutines.toFlowSettings
import com.galtezo.mgframework.compose.architecture.observeAsState
import com.galtezo.mgframework.compose.designSystem.components.topbars.BackTitleTopBar
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
class EnergyCalculatorPage(
    @Transient private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    @Transient private val navBinding: Binding<Boolean>,
) :
    BackNavigationBindingScreen(
        navBinding
    ) {

    /**
     * Turns navigator lookups into plain callbacks so Page never touches navigation types:
     * settings pushes a new screen, onboarding opens a fully expanded bottom sheet, and up goes
     * back.
     */
    @Composable
    override fun PageView() {
        // LocalNavigator can be null here, which is why every use below goes through a safe call
        // and silently does nothing when no navigator is present.
        val navigator = LocalNavigator.current
        // Unlike the navigator, the bottom sheet navigator is used without a null check, so this
        // screen must be composed inside a bottom sheet navigation host.
        val bottomSheetNavigator = LocalBottomSheetNavigator.current

        Page(
            store = store,
            onClickSettings = {
                navigator?.push(EnergyCalculatorOverlaySettingsPage())
            },
            navigateToOverlayOnboarding = {
                bottomSheetNavigator.show(
                    EnergyCalculatorOverlayOnboardingBottomSheet(),
                    ModalBottomSheetValue.Expanded
                )
            },
            onNavigateUp = { navigator?.goBack() }
        )
    }
}

/**
 * Stateless with respect to navigation: everything it shows comes from store state, and every user
 * input becomes either a store.send call or one of the three callbacks.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
@Composable
fun Page(
    store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    onClickSettings: () -> Unit,
    navigateToOverlayOnboarding: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Seeding with store.currentState gives the first frame real values instead of waiting for the
    // state stream to emit.
    val state: EnergyCalculatorState by store.state.observeAsState(store.currentState)
    val coroutineScope = rememberCoroutineScope()
    // The MutableState object itself is kept, not just its value, because the overlay content
    // receives it and can hide the message by writing to it.
    val messageVisibleState = remember { mutableStateOf(true) }
    var messageVisible: Boolean by messageVisibleState
    val context = LocalContext.current
    val innerPadding: PaddingValues = LocalInnerPadding.current
    val hubViewModel = hiltViewModel<HubViewModel>()
    // The Scaffold's content padding is ignored; bottom spacing is taken from LocalInnerPadding
    // further down instead.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            EnergyCalculatorToolbar(onNavigateUp)
        }
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GaltezoColor.backgroundColor)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows state.currentRound, which the NextRound action below is what advances.
            EnergyCalculatorRoundCounterView(
                roundCounter = state.currentRound
            )

            // 10 is passed only as the view's maximum; whether presses beyond it are ignored
            // depends on the view and the reducer, since this call sends the increment action
            // unconditionally.
            EnergyCalculatorCurrentEnergyView(
                counter = state.totalEnergy,
                maxEnergy = 10,
                increaseCallback = { store.send(EnergyCalculatorAction.IncrementTotalEnergy) },
                decreaseCallback = { store.send(EnergyCalculatorAction.DecrementTotalEnergy) },
                modifier = Modifier.padding(top = 24.dp)
            )
            // Groups the gained and lost cards with a fixed 16 dp gap between them, inset 16 dp
            // from both sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Gained and lost cards share one view type and differ only in the counter, icon,
                // title, color and the pair of actions they send.
                EnergyCalculatorCardView(
                    counter = state.gainedEnergy,
                    icon = painterResource(MR.images.gained_energy.drawableResId),
                    title = stringResource(MR.strings.EnergyCalculator_EnergyGained.resourceId),
                    color = MR.colors.positive.color.toComposeColor(),
                    increaseCallback = { store.send(EnergyCalculatorAction.IncrementGainedEnergy) },
                    decreaseCallback = { store.send(EnergyCalculatorAction.DecrementGainedEnergy) },
                    modifier = Modifier.fillMaxWidth()
                )
                EnergyCalculatorCardView(
                    counter = state.lostEnergy,
                    icon = painterResource(MR.images.lost_energy.drawableResId),
                    title = stringResource(MR.strings.energyCalculator_LostEnergy.resourceId),
                    color = MR.colors.negative.color.toComposeColor(),
                    increaseCallback = { store.send(EnergyCalculatorAction.IncrementLostEnergy) },
                    decreaseCallback = { store.send(EnergyCalculatorAction.DecrementLostEnergy) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Both actions carry CalculatorEvent.Format.InApp, marking the event as coming from
            // this in-app screen.
            EnergyCalculatorButtonsView(
                resetCallback = { store.send(EnergyCalculatorAction.Reset(CalculatorEvent.Format.InApp)) },
                nextRoundCallback = { store.send(EnergyCalculatorAction.NextRound(CalculatorEvent.Format.InApp)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
            )
            // Only the text in this row is clickable; the settings icon beside it has no click
            // handler.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decoration.
                Image(
                    painter = rememberImageResource(MR.images.settings),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = MR.strings.energyCalculator_OverlaySettings_Title.getStringResource(),
                    modifier = Modifier
                        .clickable(onClick = onClickSettings),
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.lightGray,
                        fontSize = 15.sp
                    )
                )
            }
            // EnergyCalculatorOverlayContent is called with five arguments and the value it
            // returns is then invoked with this AnimatedVisibility scope, so its content animates
            // in and out with messageVisible.
            AnimatedVisibility(messageVisible) {
                EnergyCalculatorOverlayContent(
                    messageVisibleState,
                    hubViewModel,
                    context,
                    coroutineScope,
                    navigateToOverlayOnboarding
                )(this)
            }
            // Adds the bottom inset reported by LocalInnerPadding to 16 dp, so with a 56 dp inset
            // the scroll ends 72 dp below the last row.
            Spacer(modifier = Modifier.padding(bottom = 16.dp + innerPadding.calculateBottomPadding()))
        }
        // The dialog stays in composition as long as the state flag is true; the handlers below
        // send actions that are expected to clear it.
        if (state.appRatingState.showAppRatings) {
            // The cast requires the hosting context to be MainActivity; in any other host,
            // including previews, this line throws ClassCastException once the flag is set.
            val activity = LocalContext.current as MainActivity
            // A new AppRatingsAndroid is built on each recomposition while the dialog is shown,
            // and the rate-now handler receives that instance.
            val ratingsManager = AppRatingsAndroid(activity)
            GaltezoRateDialog(
                rateNow = { AppRatingsHandler(ratingsManager, store)() },
                noThanks = { RatingNoThanksHandler(store)() },
                remindLater = { RatingRemindLaterHandler(store)() },
                onDismiss = { HideAppRatingsHandler(store)() }
            )
        }
    }
}

/**
 * Runs a local three-dialog flow: the first question leads to the thank-you dialog on Yes or to
 * the sorry dialog on No, and each final button calls one callback and closes. Dismissing any
 * dialog calls onDismiss, while Yes and No themselves call none of the callbacks.
 */
@Composable
fun GaltezoRateDialog(
    rateNow: () -> Unit,
    noThanks: () -> Unit,
    remindLater: () -> Unit,
    onDismiss: () -> Unit
) {
    // Held with remember, so if the caller removes and re-adds this composable the flow restarts
    // at the first question.
    var showDoYouLikeGaltezoDialog by remember { mutableStateOf(true) }
    var showThankYouDialog by remember { mutableStateOf(false) }
    var showSorryDialog by remember { mutableStateOf(false) }

    // At most one of the three flags is true at a time because every button clears its own flag
    // before setting the next one.
    if (showDoYouLikeGaltezoDialog) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
                showDoYouLikeGaltezoDialog = false
            },
            confirmButton = {
                TextButton(onClick = {
                    showDoYouLikeGaltezoDialog = false
                    showThankYouDialog = true
                }) {
                    Text(stringResource(MR.strings.energyCalculator_Yes.resourceId))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showDoYouLikeGaltezoDialog = false
                    showSorryDialog = true
                }) {
                    Text(stringResource(MR.strings.energyCalculator_No.resourceId))
                }
            },
            title = {
                Text(stringResource(MR.strings.energyCalculator_DoYouLike_Title.resourceId))
            },
            text = {
                Text(stringResource(MR.strings.energyCalculator_DoYouLike_Message.resourceId))
            },
            backgroundColor = Color.White
        )
    }

    // Reached only through Yes; its three buttons map one-to-one onto rateNow, noThanks and
    // remindLater.
    if (showThankYouDialog) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
                showThankYouDialog = false
            },
            buttons = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Each button calls the callback before clearing the flag, so the store
                    // receives the choice even though this dialog disappears on the next frame.
                    TextButton(onClick = {
                        rateNow()
                        showThankYouDialog = false
                    }) {
                        Text(stringResource(MR.strings.energyCalculator_RateNow.resourceId))
                    }
                    TextButton(onClick = {
                        noThanks()
                        showThankYouDialog = false
                    }) {
                        Text(stringResource(MR.strings.energyCalculator_NoThanks.resourceId))
                    }
                    TextButton(onClick = {
                        remindLater()
                        showThankYouDialog = false
                    }) {
                        Text(stringResource(MR.strings.energyCalculator_RemindLater.resourceId))
                    }
                }
            },
            title = {
                Text(stringResource(MR.strings.energyCalculator_ThankYou_Title.resourceId))
            },
            text = {
                Text(stringResource(MR.strings.energyCalculator_ThankYou_Message.resourceId))
            },
            backgroundColor = Color.White
        )
    }

    // Looked up outside the if blocks, so this hiltViewModel call happens on every composition
    // whichever dialog is up.
    val subscriptionStore = hiltViewModel<SubscriptionViewStore>()
    val isPaid = subscriptionStore.state.observeAsState(subscriptionStore.currentState)
    val context = LocalContext.current

    // Reached only through No; both buttons report noThanks, and the first also opens the feedback
    // form.
    if (showSorryDialog) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
                showSorryDialog = false
            },
            buttons = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Reads isPaid at click time, so a subscription change made while the dialog
                    // is open is still picked up. The noThanks callback also runs on this path.
                    TextButton(onClick = {
                        openRateTypeform(context, isPaid.value.isSubscriptionActive)
                        noThanks()
                        showSorryDialog = false
                    }) {
                        Text(stringResource(MR.strings.energyCalculator_GiveFeedback.resourceId))
                    }
                    // Declining feedback reports the same noThanks outcome as the feedback button,
                    // just without opening the form.
                    TextButton(onClick = {
                        noThanks()
                        showSorryDialog = false
                    }) {
                        Text(stringResource(MR.strings.energyCalculator_NoThanks.resourceId))
                    }
                }
            },
            title = {
                Text(stringResource(MR.strings.energyCalculator_Sorry_Title.resourceId))
            },
            text = {
                Text(stringResource(MR.strings.energyCalculator_Sorry_Message.resourceId))
            },
            backgroundColor = Color.White
        )
    }
}

/**
 * Top bar with a back button and one action icon; the click handler for that icon is a value built
 * from the hub view model and context during composition.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun EnergyCalculatorToolbar(onNavigateUp: () -> Unit) {
    val context = LocalContext.current
    val hubViewModel = hiltViewModel<HubViewModel>()
    BackTitleTopBar(
        title = MR.strings.energyCalculator_Title.getStringResource(),
        onBackClick = onNavigateUp,
        actions = {
            IconButton(onClick = EnergyCalculatorToolbarEnergyIconClick(hubViewModel, context)) {
                Icon(
                    painter = rememberImageResource(MR.images.picture_in_picture),
                    contentDescription = null,
                    tint = GaltezoColor.primaryColor,
                )
            }
        }
    )
}

/**
 * Builds a form link whose fragment carries the platform, OS release, app version, device language
 * and country, the device's ANDROID_ID and the paid flag, then opens it with launchViewIntent.
 */
fun openRateTypeform(context: Context, isPaid: Boolean) {
    // HardwareIds is suppressed because lint flags reads of Settings.Secure.ANDROID_ID.
    @SuppressLint("HardwareIds")
    val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // RELEASE is the user-visible OS version string.
    // Resources.getSystem() gives the device locale, not any app-level override. The app_version
    // literal must be updated by hand.
    val url =
        "https://forms.example/to/TYPEFORM_FORM_ID#platform=Android&os=${Build.VERSION.RELEASE}&app_version=3.8.0&language=${Resources.getSystem().configuration.locale.language}&country=${Resources.getSystem().configuration.locale.country}&device_id=$deviceId&is_paid=$isPaid"
    // The trailing lambda shows a long error toast and is the handler launchViewIntent receives
    // for the case where no browser can be launched.
    context.launchViewIntent(url) {
        Toast.makeText(context, "Error launching browser", Toast.LENGTH_LONG).show()
    }
}

/**
 * Preview builds a full Store with the real reducer and production environments, but backed by
 * FakeSettings and analytics providers with an empty list; all three navigation callbacks are
 * no-ops.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun EnergyCalculatorPage_Preview() {
    Page(
        Store(
            EnergyCalculatorState(),
            EnergyCalculatorState.reducer,
            EnergyCalculatorEnvironment.production(
                RootAnalyticsProvider(emptyList()),
                OverlaySettingsManager(FakeSettings().toFlowSettings()),
                AppRatingEnvironment.production(
                    RootAnalyticsProvider(emptyList()),
                    AppRatingsManager(
                        AppRatingsSettingsManager(
                            FakeSettings().toFlowSettings(),
                            Json,
                            Clock.System
                        )
                    )
                )
            )
        ),
        {},
        {},
        {}
    )
}

/**
 * The round the combat is in, under its label.
 */
@Composable
fun EnergyCalculatorRoundCounterView(
    roundCounter: Int,
    modifier: Modifier = Modifier
) {
    // Adds 24 dp above whatever modifier the caller passes; Page passes none, so the round label
    // sits 24 dp below the top of the scrolling column.
    Column(
        modifier = modifier.padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = MR.strings.EnergyCalculator_Round_Counter.getStringResource(),
            style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.lightGray, fontSize = 15.sp)
        )
        // Prints the raw integer with no formatting, so round 3 shows as 3 and round 12 as 12.
        Text(
            text = roundCounter.toString(),
            style = GaltezoChangaBoldTextStyle(color = Color.White, fontSize = 40.sp)
        )
    }
}
