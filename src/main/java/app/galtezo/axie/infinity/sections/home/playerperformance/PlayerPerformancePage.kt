/*
 * Shows the player performance report as a back-navigable screen. The screen class holds a store,
 * a back-navigation binding and start/dispose callbacks. Its PageView reads the navigator and the
 * inner padding from composition locals, registers the callbacks with the screen lifecycle and
 * hands off to Page. Page binds the store through WithViewStore, asks for the report once when it
 * enters composition, and builds a Scaffold from a top bar and a content builder that share a
 * dialog-visibility flag. ErrorView and EmptyView are standalone layouts: one offers a retry
 * callback, the other shows a placeholder image under a title and message.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.OutlinedButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xxlHeader
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalFoundationApi
class PlayerPerformancePage(
    @Transient
    private val store: Store<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    @Transient
    private val navBinding: Binding<Boolean>,
    // What the page starts and stops while it shows, such as the observation of the SLP to USD
    // ratio it reads (a link can open it over an overview that stops observing at once).
    @Transient
    private val onStarted: () -> Unit = {},
    @Transient
    private val onDisposed: () -> Unit = {},
) : BackNavigationBindingScreen(navBinding) {
    @Composable
    override fun PageView() {
        // LocalNavigator.current can be null, so the back handler below uses a safe call and does
        // nothing when there is no navigator.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        LifecycleEffect(onStarted = onStarted, onDisposed = onDisposed)

        Page(
            store = store,
            onBack = { navigator?.goBack() },
            innerPadding = innerPadding,
        )
    }
}

@ExperimentalFoundationApi
@Composable
internal fun Page(
    store: Store<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    onBack: () -> Unit,
    innerPadding: PaddingValues = PaddingValues(0.dp),
) {
    // The flag is remembered outside WithViewStore, so it survives recompositions of the store
    // scope. It is handed to the content as a MutableState, which lets the content both read and
    // change it. Because it uses remember and not rememberSaveable, it starts hidden again
    // whenever this composition is recreated.
    val emptySlpIncrementDialogVisible = remember { mutableStateOf(false) }

    WithViewStore(store = store) {
        // A Unit key runs this effect once each time Page enters composition, not on
        // recomposition. fetchReportIfNeeded comes from the WithViewStore scope.
        LaunchedEffect(Unit) {
            fetchReportIfNeeded()
        }

        // The top bar receives both the view store (this) and the raw store.
        // PlayerPerformancePageContent returns a composable that is called at once with the
        // Scaffold's own padding, while innerPadding comes from the enclosing layout.
        Scaffold(
            topBar = { PlayerPerformanceTopBar(onBack = onBack, viewStore = this, store = store) },
            content = {
                PlayerPerformancePageContent(this, innerPadding, emptySlpIncrementDialogVisible)(it)
            },
        )
    }
}

@Composable
internal fun ErrorView(
    innerPadding: PaddingValues = PaddingValues(0.dp),
    onRetry: () -> Unit,
) {
    // spacedBy(32.dp) also puts gaps between the spacers. The image therefore starts 96dp down:
    // 64dp of spacer plus a 32dp gap.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Spacer(Modifier.height(64.dp))
        Image(
            painter = rememberImageResource(path = MR.images.axie_not_found),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.height(96.dp),
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = getStringResource(resource = MR.strings.playerPerformance_Error_Title),
                color = Color.White,
                style = MaterialTheme.typography.xlHeader,
                textAlign = TextAlign.Center,
            )
            Text(
                text = getStringResource(resource = MR.strings.playerPerformance_Error_Message),
                color = GaltezoColors.neutral30,
                style = MaterialTheme.typography.sRegularBody,
                textAlign = TextAlign.Center,
            )
        }

        OutlinedButton(
            onClick = onRetry,
            size = ButtonSize.Large,
            content = { Text(getStringResource(MR.strings.playerPerformance_Error_RetryButton)) },
        )

        // The weighted spacer takes whatever height is left, which pushes the bottom spacer to the
        // end of the column.
        Spacer(Modifier.weight(1f))
        // The bottom space follows the outer padding. For example, 56dp of bottom padding gives
        // 80dp, keeping the retry button clear of any bottom bar.
        Spacer(Modifier.height(innerPadding.calculateBottomPadding() + 24.dp))
    }
}

@Composable
internal fun EmptyView() {
    // The whole area gets a horizontal primary-to-secondary gradient at half opacity, and the
    // overlays below are drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        GaltezoColors.primary.copy(alpha = 0.5f),
                        GaltezoColors.secondary.copy(alpha = 0.5f),
                    ),
                ),
            ),
    ) {
        // This overlay covers the top half of the screen. Its three evenly spaced stops keep it
        // solid background colour down to a quarter of the screen height, then fade it to
        // transparent at the half. This lets the tinted gradient show through only lower down.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.5f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colors.background,
                            MaterialTheme.colors.background,
                            Color.Transparent,
                        ),
                    ),
                ),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = getStringResource(resource = MR.strings.playerPerformance_Empty_Title),
                color = Color.White,
                style = MaterialTheme.typography.xxlHeader,
                textAlign = TextAlign.Center,
            )
            Text(
                text = getStringResource(resource = MR.strings.playerPerformance_Empty_Message),
                color = GaltezoColors.neutral20,
                style = MaterialTheme.typography.sRegularBody,
                textAlign = TextAlign.Center,
            )
        }

        // Declared last, the 406dp placeholder image is drawn over both gradients and anchored to
        // the bottom centre, independent of the text column at the top.
        Image(
            modifier = Modifier
                .height(406.dp)
                .align(Alignment.BottomCenter),
            painter = rememberImageResource(path = MR.images.report_placeholder),
            contentDescription = null,
        )
    }
}

@ExperimentalFoundationApi
@Preview
@Composable
private fun Preview_PlayerPerformancePage() {
    // Previews wrap content in GaltezoTheme so the MaterialTheme colours and typography match the
    // app's.
    GaltezoTheme {
        ComposableSingletonsPlayerPerformancePageKt.page()
    }
}

@ExperimentalFoundationApi
@Preview
@Composable
private fun Preview_ErrorView() {
    GaltezoTheme {
        ComposableSingletonsPlayerPerformancePageKt.errorView()
    }
}

@Preview
@Composable
private fun Preview_EmptyView() {
    GaltezoTheme {
        ComposableSingletonsPlayerPerformancePageKt.emptyView()
    }
}
