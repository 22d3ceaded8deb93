/*
 * Builds the Tools screen: a column with links to the energy and damage calculators, plus a row
 * that opens the hub overlay. ToolsPage gets a ToolsViewStore from Hilt and passes it to Page as a
 * plain Store, so previews can pass any Store. Navigation runs through that store: each link reads
 * state.currentRoute, and a change dispatches ToolsAction.SetNavigation. Each calculator gets a
 * store derived from the parent through a Lens over its part of ToolsState and a Prism that wraps
 * its actions in the matching ToolsAction case. ToolNavigationLink draws the card shown for each
 * link.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsRoute
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2Page
import app.galtezo.axie.infinity.sections.tools.energycalculator.EnergyCalculatorPage
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xsRegularBody
import com.galtezo.mgframework.compose.navigation.NavigationLink
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * Voyager entry screen. Because its value from hiltViewModel is passed as a Store<ToolsState,
 * ToolsAction>, ToolsViewStore must be both a ViewModel and that store type. It repeats the
 * experimental opt-ins that Page requires.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class ToolsPage : Screen {
    @Composable
    override fun Content() {
        val viewModel: ToolsViewStore = hiltViewModel()
        Page(viewModel)
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<ToolsState, ToolsAction>
) {
    // HubViewModel is resolved apart from the tools store, and the page uses it only in the hub
    // row's click handler.
    val model = hiltViewModel<HubViewModel>()
    val context = LocalContext.current

    WithViewStore(store) {
        // The content padding Scaffold passes in is discarded, so the column sets only its own
        // 16dp horizontal padding.
        Scaffold(
            topBar = ToolsPageSingletons.topBar
        ) { _ ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // selection reads state.currentRoute and writes back by dispatching
                // SetNavigation(route). The destination lambda gets a binding, which it forwards
                // as navBinding. The energy store's lens reads energyCalculator and writes it back
                // with copy, leaving every other field of ToolsState as it was. The prism wraps
                // child actions in ToolsAction.EnergyCalculator. Its extract returns the inner
                // action for that case and null for every other ToolsAction.
                NavigationLink(
                    tag = ToolsRoute.EnergyCalculator,
                    selection = binding({ state -> state.currentRoute }) { route ->
                        ToolsAction.SetNavigation(route)
                    },
                    destination = { binding ->
                        EnergyCalculatorPage(
                            store = store.derived(
                                lens = Lens(
                                    get = { state -> state.energyCalculator },
                                    set = { state, localState ->
                                        state.copy(energyCalculator = localState)
                                    }
                                ),
                                prism = Prism(
                                    embed = { action -> ToolsAction.EnergyCalculator(action) },
                                    extract = { action ->
                                        if (action is ToolsAction.EnergyCalculator) action.action else null
                                    }
                                )
                            ),
                            navBinding = binding
                        )
                    },
                    content = ToolsPageSingletons.energyOverlayLink
                )

                // The route binding and prism work the same way as for the energy link. What
                // differs is the lens, which joins two separate parts of ToolsState into one child
                // state.
                NavigationLink(
                    tag = ToolsRoute.DamageCalculator,
                    selection = binding({ state -> state.currentRoute }) { route ->
                        ToolsAction.SetNavigation(route)
                    },
                    destination = { binding ->
                        DamageCalculatorV2Page(
                            store = store.derived(
                                lens = Lens(
                                    // Combines the profile axies with the partial calculator state
                                    get = { state ->
                                        with (state) {
                                            // get builds a DamageCalculatorState from the
                                            // top-level profileAxies and the fields of the
                                            // damageCalculator slice, so the child sees only what
                                            // is listed here. set copies only damageCalculator
                                            // from toPartialState(), so the top-level profileAxies
                                            // stays as it was whatever the child state holds.
                                            DamageCalculatorState(
                                                profileAxies = profileAxies,
                                                axies = damageCalculator.axies,
                                                applyCardBonuses = damageCalculator.applyCardBonuses,
                                                isEditMode = damageCalculator.isEditMode,
                                                expandedCard = damageCalculator.expandedCard,
                                                fetchAxieDamageErrorVisible = damageCalculator.fetchAxieDamageErrorVisible,
                                                searchAxieState = damageCalculator.searchAxieState,
                                                appRatingsState = damageCalculator.appRatingsState
                                            )
                                        }
                                    },
                                    set = { state, localState ->
                                        state.copy(
                                            damageCalculator = localState.toPartialState()
                                        )
                                    }
                                ),
                                prism = Prism(
                                    embed = { action -> ToolsAction.DamageCalculator(action) },
                                    extract = { action ->
                                        if (action is ToolsAction.DamageCalculator) action.action else null
                                    }
                                )
                            ),
                            navBinding = binding
                        )
                    },
                    content = ToolsPageSingletons.damageCalculatorLink
                )

                // clickable comes first in the modifier chain, so the click area covers the whole
                // padded, shadowed row. A click first records the trigger and then asks the
                // context to open the hub overlay.
                Row(
                    modifier = Modifier
                        .clickable {
                            // HubOverlayTrigger.EnergyIcon is the trigger value recorded for this
                            // row. It is sent before the overlay is opened.
                            model.trackOpenHub(HubOverlayTrigger.EnergyIcon)
                            context.openOverlay(OverlayType.HUB)
                        }
                        .shadow(4.dp)
                        .fillMaxWidth()
                        .background(
                            color = GaltezoColors.neutral90,
                            shape = MaterialTheme.shapes.large
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringResource(MR.strings.tools_OpenOverlayHub),
                        color = Color.White,
                        style = MaterialTheme.typography.mHeader
                    )
                    // The arrangement is Start, so this weighted spacer takes up the free width
                    // and pushes the icon to the row's end.
                    Spacer(Modifier.weight(1f))
                    // contentDescription is null, so the icon counts as decorative and
                    // accessibility services pass over it.
                    Icon(
                        painter = rememberImageResource(MR.images.picture_in_picture),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = GaltezoColors.neutral30
                    )
                }
            }
        }
    }
}

/**
 * The card drawn for a tool link: an icon, a title above a description, and a trailing chevron.
 * The caller's modifier is applied before shadow, background and padding, so any padding the
 * caller adds lies outside the card's shadow.
 */
@Composable
internal fun ToolNavigationLink(
    icon: ImageResource,
    title: StringResource,
    description: StringResource,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .shadow(4.dp)
            .fillMaxWidth()
            .background(
                color = GaltezoColors.neutral90,
                shape = MaterialTheme.shapes.large
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = rememberImageResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = GaltezoColors.neutral30
        )
        // weight(1f) gives the text column all width left between the two fixed 24dp icons, so
        // long text wraps rather than pushing the chevron out.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = getStringResource(title),
                color = Color.White,
                style = MaterialTheme.typography.lHeader
            )
            Text(
                text = getStringResource(description),
                color = GaltezoColors.neutral20,
                style = MaterialTheme.typography.xsRegularBody
            )
        }
        // The chevron is an Android drawable loaded with painterResource, while the other images
        // come from the shared MR resources.
        Icon(
            painter = painterResource(app.galtezo.axie.infinity.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = GaltezoColors.neutral30
        )
    }
}

/**
 * Renders the whole page through ToolsPageSingletons.page, which builds a local Store with
 * Reducer.empty() and an unlinked profile.
 */
@Preview
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun ToolsPage_Preview() {
    GaltezoTheme(content = ToolsPageSingletons.page)
}

/**
 * energyCalculatorLink has no BoxScope receiver, so it can be called inside this plain Row.
 */
@Preview
@Composable
private fun ToolNavigationLink_Preview() {
    GaltezoTheme {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            ToolsPageSingletons.energyCalculatorLink()
        }
    }
}
