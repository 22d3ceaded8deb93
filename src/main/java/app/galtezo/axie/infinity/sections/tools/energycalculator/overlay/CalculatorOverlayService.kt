/*
 * Runs the energy calculator as a floating overlay window inside a foreground service. On creation
 * it derives a sub-store from the app-wide store. State is read through toolsLens and then
 * energyCalculatorLens, while calculator actions are wrapped by energyCalculatorActionPrism and
 * then toolsActionPrism into app actions, so the window works only on its own slice. The
 * foreground notification is posted before overlay.scope() runs. Teardown disposes this service's
 * DisposableScope before closing the window.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.utils.compose
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CalculatorOverlayService : Hilt_CalculatorOverlayService(), DisposableScope by DisposableScope() {
    @Inject lateinit var store: Store<AppState, AppAction>

    @Inject lateinit var settingsManager: OverlaySettingsManager

    private lateinit var overlay: CalculatorOverlayWindow

    override fun onBind(intent: Intent): IBinder? = super.onBind(intent)

    override fun onCreate() {
        super.onCreate()
        // The getter chain is ordered by its types: toolsLens.get takes AppState and its
        // ToolsState feeds energyCalculatorLens.get. The embed chain runs the other way, turning a
        // calculator action into ToolsAction.EnergyCalculator and then AppAction.Tools.
        overlay = CalculatorOverlayWindow(
            this,
            store.derived(
                { appState: AppState ->
                    (energyCalculatorLens.get compose toolsLens.get)(appState)
                },
                { action: EnergyCalculatorAction ->
                    (toolsActionPrism.embed compose energyCalculatorActionPrism.embed)(action)
                }
            ),
            lifecycleScope,
            this,
            settingsManager
        )
        // From Android O, a foreground notification needs a channel, so that path builds one;
        // older versions get a bare Notification with the same id 1.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else {
            startForeground(1, Notification())
        }
        // Runs only once the service is already in the foreground.
        overlay.scope()
    }

    override fun onDestroy() {
        // Disposes the scope's subscriptions first, before the window is closed and the service
        // leaves the foreground.
        dispose()
        super.onDestroy()
        overlay.close()
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        stopSelf()
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        // The channel id must match the builder's id below; minimum importance together with
        // PRIORITY_MIN keeps the notification as unobtrusive as the platform allows.
        val chan = NotificationChannel("calculatorService", "Calculator Overlay", NotificationManager.IMPORTANCE_MIN)
        val manager = (getSystemService(android.content.Context.NOTIFICATION_SERVICE)) as NotificationManager
        manager.createNotificationChannel(chan)
        val notificationBuilder = NotificationCompat.Builder(this, "calculatorService")
        val notification: Notification =
            notificationBuilder.setOngoing(true)
                .setContentTitle(getString(R.string.EnergyCalculator_Service_Title))
                .setContentText(getString(R.string.EnergyCalculator_Service_Message))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()
        startForeground(1, notification)
    }

    /**
     * If the system kills the service, it is not recreated until it is explicitly started again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        START_NOT_STICKY
}

/**
 * Focuses the calculator slice of ToolsState; set replaces only that field through copy.
 */
private val energyCalculatorLens = Lens<ToolsState, EnergyCalculatorState>(
    { it.energyCalculator },
    { source, focus -> source.copy(energyCalculator = focus) }
)

/**
 * get assembles a report view from the wallet address, name, self flag, SLP-to-USD ratio, report
 * and share state. set writes back only performanceReport via toPartialState, so the player info
 * and ratio fields are never updated by this lens.
 */
private val performanceReportLens = Lens<FilledProfileState, PlayerPerformanceReportState>(
    { state ->
        PlayerPerformanceReportState(
            state.playerInfo.walletAddress,
            state.itsMyself,
            state.playerInfo.name,
            state.overviewState.slpToUsdRatio,
            state.performanceReport.report,
            state.performanceReport.shareState
        )
    },
    { source, focus -> source.copy(performanceReport = focus.toPartialState()) }
)

/**
 * get nests a freshly built performance report inside the overview. set writes both overviewState
 * and performanceReport, keeping the two in step.
 */
private val overviewLens = Lens<FilledProfileState, ProfileOverviewState>(
    { state ->
        val overviewState = state.overviewState
        ProfileOverviewState(
            state.playerInfo,
            state.itsMyself,
            performanceReportLens.get(state),
            overviewState.slpToUsdRatio,
            overviewState.slpSummary,
            overviewState.axies,
            overviewState.axieDetail,
            overviewState.route
        )
    },
    { source, focus ->
        source.copy(
            overviewState = focus.toPartialState(),
            performanceReport = focus.playerPerformance.toPartialState()
        )
    }
)

// Builds the tools state, taking the axies from the linked profile when there is one
private val toolsLens = Lens<AppState, ToolsState>(
    { appState ->
        val overview = Lens<PlayerListState, ProfileState>(
            { it.linkedProfileState },
            { source, focus -> source.copy(linkedProfileState = focus) }
        ).plus(
            Prism<ProfileState, FilledProfileState>(
                { ProfileState.Filled(it) },
                { globalState -> (globalState as? ProfileState.Filled)?.state }
            )
        ).plus(overviewLens).extract(appState.playerList)
        // overview is null when the linked profile is not ProfileState.Filled, because the prism's
        // match yields null there. Both that case and null axies map to ProfileNotLinked.
        val axies = overview?.axies
        val profileAxies = if (axies != null) ProfileAxies.Linked(axies) else ProfileAxies.ProfileNotLinked
        val tools = appState.tools
        // profileAxies is always recomputed from playerList on each read; the route and both
        // calculators are copied from appState.tools.
        ToolsState(profileAxies, tools.currentRoute, tools.energyCalculator, tools.damageCalculator)
    },
    { source, focus -> source.copy(tools = focus.toPartialState()) }
)

/**
 * embed wraps a tools action; the match returns null for any other AppAction.
 */
private val toolsActionPrism = Prism<AppAction, ToolsAction>(
    { AppAction.Tools(it) },
    { (it as? AppAction.Tools)?.action }
)

/**
 * Same pattern one level down: it wraps a calculator action into ToolsAction.EnergyCalculator, or
 * returns null for other tools actions.
 */
private val energyCalculatorActionPrism = Prism<ToolsAction, EnergyCalculatorAction>(
    { ToolsAction.EnergyCalculator(it) },
    { action -> (action as? ToolsAction.EnergyCalculator)?.action }
)
