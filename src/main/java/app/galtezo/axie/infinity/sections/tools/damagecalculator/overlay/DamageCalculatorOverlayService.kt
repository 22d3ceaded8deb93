/*
 * Hosts the damage calculator screen in a Compose view that is added to the window manager as an
 * overlay, and connects it to the app-wide store. onCreate asks the base class to create the
 * overlay, and its callback runs viewCreated. viewCreated builds a derived store: lenses read
 * AppState down to ToolsState and then DamageCalculatorState, while prisms wrap damage-calculator
 * actions back into AppAction, so every dispatch reaches the one shared store. The content also
 * reads the subscription flag from the full AppState. It gets callbacks to resize the window on
 * orientation change, to tear down, and to open the paywall.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.content.Intent
import android.content.res.Configuration
import android.view.WindowManager
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager
import app.galtezo.axie.infinity.common.utils.compose
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The experimental opt-ins are needed by the Compose and settings APIs that this service and its
 * overlay content use.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
@AndroidEntryPoint
class DamageCalculatorOverlayService : Hilt_DamageCalculatorOverlayService() {

    /**
     * The single source of state; the damage calculator store below is a derived view of it, not a
     * separate copy of the state.
     */
    @Inject
    lateinit var store: Store<AppState, AppAction>

    @Inject
    lateinit var settingsManager: DamageCalculatorSettingsManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned only in viewCreated; removeViews and updateLayoutParams read it, so calling them
     * before the overlay view is created throws UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView

    override fun onCreate() {
        super.onCreate()
        // The callback's layout params are ignored; only the created view is passed on to be given
        // content.
        setOverlayView(
            composeView = ComposeView(this),
            clipToOutline = true
        ) { view: ComposeView, _: WindowManager.LayoutParams ->
            viewCreated(view)
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    private fun viewCreated(view: ComposeView) {
        // Built once per created view, with only the analytics tracker, and handed to the overlay
        // content.
        val hubViewModel = HubViewModel(
            analyticsTracker = analyticsTracker
        )
        // get takes profileAxies from the ToolsState level and the remaining fields from its
        // damageCalculator slice; set replaces only the damageCalculator field.
        val damageCalculatorLens = Lens<ToolsState, DamageCalculatorState>(
            get = { otherState: ToolsState ->
                DamageCalculatorState(
                    profileAxies = otherState.profileAxies,
                    axies = otherState.damageCalculator.axies,
                    applyCardBonuses = otherState.damageCalculator.applyCardBonuses,
                    isEditMode = otherState.damageCalculator.isEditMode,
                    expandedCard = otherState.damageCalculator.expandedCard,
                    fetchAxieDamageErrorVisible = otherState.damageCalculator.fetchAxieDamageErrorVisible,
                    searchAxieState = otherState.damageCalculator.searchAxieState,
                    appRatingsState = otherState.damageCalculator.appRatingsState
                )
            },
            set = { state: ToolsState, damageCalculatorState: DamageCalculatorState ->
                state.copy(damageCalculator = damageCalculatorState.toPartialState())
            }
        )

        // get computes profileAxies on every read from the linked profile in playerList; set
        // writes back only the tools field, so profileAxies is never stored there.
        val toolsLens = Lens<AppState, ToolsState>(
            get = { appState: AppState ->
                val overviewState = Lens<PlayerListState, ProfileState>(
                    get = PlayerListState::linkedProfileState,
                    set = { playerListState: PlayerListState, profileState: ProfileState ->
                        playerListState.copy(linkedProfileState = profileState)
                    }
                ).plus(
                    other = Prism<ProfileState, FilledProfileState>(
                        { filled: FilledProfileState -> ProfileState.Filled(filled) },
                        { profileState: ProfileState -> (profileState as? ProfileState.Filled)?.state }
                    )
                ).plus(
                    other = Lens<FilledProfileState, ProfileOverviewState>(
                        get = { filled: FilledProfileState ->
                            ProfileOverviewState(
                                playerInfo = filled.playerInfo,
                                itsMyself = filled.itsMyself,
                                playerPerformance = Lens<FilledProfileState, PlayerPerformanceReportState>(
                                    get = { filled: FilledProfileState ->
                                        PlayerPerformanceReportState(
                                            walletId = filled.playerInfo.walletAddress,
                                            itsMe = filled.itsMyself,
                                            profileName = filled.playerInfo.name,
                                            slpUsdRatio = filled.overviewState.slpToUsdRatio,
                                            report = filled.performanceReport.report,
                                            shareState = filled.performanceReport.shareState
                                        )
                                    },
                                    set = { filled: FilledProfileState, report: PlayerPerformanceReportState ->
                                        filled.copy(performanceReport = report.toPartialState())
                                    }
                                ).get(filled),
                                slpToUsdRatio = filled.overviewState.slpToUsdRatio,
                                slpSummary = filled.overviewState.slpSummary,
                                axies = filled.overviewState.axies,
                                route = filled.overviewState.route,
                                axieDetail = filled.overviewState.axieDetail
                            )
                        },
                        set = { filled: FilledProfileState, overview: ProfileOverviewState ->
                            filled.copy(
                                overviewState = overview.toPartialState(),
                                performanceReport = overview
                                    .playerPerformance
                                    .toPartialState()
                            )
                        }
                    )
                ).extract(appState.playerList)

                val profileAxies = if (overviewState?.axies != null) {
                    // Chosen only when the profile is Filled and its overview holds a non-null
                    // axies list.
                    ProfileAxies.Linked(axies = overviewState.axies)
                } else {
                    // Covers both a profile that is not Filled and a Filled one whose axies is
                    // null.
                    ProfileAxies.ProfileNotLinked
                }

                ToolsState(
                    profileAxies = profileAxies,
                    currentRoute = appState.tools.currentRoute,
                    energyCalculator = appState.tools.energyCalculator,
                    damageCalculator = appState.tools.damageCalculator
                )
            },
            set = { state: AppState, toolsState: ToolsState ->
                state.copy(tools = toolsState.toPartialState())
            }
        )

        // The read path for the derived store, going from AppState to ToolsState to
        // DamageCalculatorState.
        val damageCalculatorMirror = damageCalculatorLens.get
            .compose(toolsLens.get)

        // embed wraps a ToolsAction in AppAction.Tools; the extract side yields null for any other
        // AppAction.
        val toolsMirror = Prism<AppAction, ToolsAction>(
            { action: ToolsAction -> AppAction.Tools(action) },
            { action: AppAction -> (action as? AppAction.Tools)?.action }
        )
        // Same pattern one level down: only ToolsAction.DamageCalculator gives back a
        // DamageCalculatorAction.
        val damageCalculatorsAction = Prism<ToolsAction, DamageCalculatorAction>(
            { action: DamageCalculatorAction -> ToolsAction.DamageCalculator(action) },
            { action: ToolsAction -> (action as? ToolsAction.DamageCalculator)?.action }
        )

        // A dispatched action a reaches the root as
        // AppAction.Tools(ToolsAction.DamageCalculator(a)), and state is re-read through
        // damageCalculatorMirror.
        val damageCalculatorStore = store.derived<DamageCalculatorState, DamageCalculatorAction>(
            get = damageCalculatorMirror,
            embed = toolsMirror.embed
                .compose(damageCalculatorsAction.embed)
        )

        // Set before setContent, so the resize and removal callbacks that the content may call
        // already see this view.
        composeView = view
        composeView.setContent {
            // The full store is observed because the subscription state is not part of
            // DamageCalculatorState.
            WithViewStore(store = store) {
                val isPremiumUser = state.subscriptionState.isSubscriptionActive

                DamageCalculatorOverlayContent(
                    store = damageCalculatorStore,
                    settingsManager = settingsManager,
                    isSubscriptionActive = isPremiumUser,
                    updateLayoutParams = ::updateLayoutParams,
                    hubViewModel = hubViewModel,
                    onDestroy = ::onDestroy,
                    openPaywall = ::openPaywall
                )
            }
        }
    }

    /**
     * The attachment check avoids removing a view that was never added or is already gone; a null
     * windowManager removes nothing.
     */
    override fun removeViews(windowManager: WindowManager?) {
        if (composeView.isAttachedToWindow) {
            windowManager?.removeView(composeView)
        }
    }

    /**
     * Only the width changes: landscape gives MATCH_PARENT, and portrait or any other value gives
     * WRAP_CONTENT. The height keeps its current value.
     */
    private fun updateLayoutParams(orientation: Int) {
        val params = composeView.layoutParams
        params.width = if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            WindowManager.LayoutParams.MATCH_PARENT else
            WindowManager.LayoutParams.WRAP_CONTENT
        // Passes the changed params and the view to the base class overload, which applies them.
        updateLayoutParams(params, composeView)
    }

    /**
     * Opens MainActivity with the boolean extra "paywall_intent" set to true.
     */
    private fun openPaywall() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("paywall_intent", true
        )
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, or Android
        // throws an exception.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The start intent is ignored; START_NOT_STICKY tells the system not to recreate the service
     * after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }
}
