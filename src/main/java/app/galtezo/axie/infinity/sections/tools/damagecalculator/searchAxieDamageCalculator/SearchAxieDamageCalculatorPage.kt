/*
 * Shows the damage calculator's axie search screen, which offers two search modes over one shared
 * store of SearchAxieDamageCalculatorState: picking axies from the user's profile, or looking them
 * up by id. The screen class unwraps the nullable store and hands the non-null one to Page, which
 * wraps the content in a Scaffold with a toolbar. Page splits the parent store into two child
 * stores with lens and prism pairs, so each search view reads only its slice of state and sends
 * only its own action type, which is wrapped back into a parent action. The parent state holds the
 * active mode, and bindings switch it. A stateless clear-and-add row and a preview with a no-op
 * environment complete the file.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.modules.sideEffects.openDiscordUrl
import app.galtezo.axie.infinity.sections.home.profile.emptyProfile.HomeEmptyProfileIntermediateStepPage
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.domain.ActiveSearchType
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.compose.architecture.WithViewStore

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class SearchAxieDamageCalculatorPage(
    @Transient private val store: Store<SearchAxieDamageCalculatorState?, SearchAxieDamageCalculatorAction>,
    backNavigationBinding: Binding<Boolean>
) : BackNavigationBindingScreen(backNavigationBinding) {

    /**
     * Reads the composition locals on each composition, then branches on whether the store
     * currently holds state.
     */
    @Composable
    override fun PageView() {

        // The inner padding comes from an enclosing layout through the LocalInnerPadding
        // composition local and is applied to the content column in Page.
        val values = LocalInnerPadding.current
        val context = LocalContext.current

        // The navigator may be null, so every navigation call below uses a safe call and does
        // nothing in that case.
        val navigator = LocalNavigator.current

        // content receives a store narrowed to non-null state, which Page requires. The profile
        // route pushes an intermediate step tagged with the AddAxies trigger.
        store.IfStore(
            content = { thenStore ->
                Page(
                    store = thenStore,
                    innerPadding = values,
                    navigateToProfile = {
                        navigator?.push(
                            HomeEmptyProfileIntermediateStepPage(
                                trigger = HomeEvent.WillAddOwnGameProfile.Trigger.AddAxies
                            )
                        )
                    },
                    discordCallback = {
                        context.openDiscordUrl()
                    },
                    navigateUp = {
                        navigator?.goBack()
                    }
                )
            },
            // No store to show: leave the page
            nil = {
                navigator?.goBack()
            },
        )
    }
}

/**
 * Builds the content for a non-null store. WithViewStore supplies the binding helper used below to
 * turn state reads into actions.
 */
@ExperimentalAnimationApi
@Composable
private fun Page(
    store: Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction>,
    innerPadding: PaddingValues,
    navigateToProfile: () -> Unit,
    discordCallback: () -> Unit,
    navigateUp: () -> Unit
) = WithViewStore(store) {
    Scaffold(
        topBar = {
            DamageCalculatorSearchAxieToolbar(discordCallback = discordCallback, navigateUp = navigateUp)
        },
        backgroundColor = GaltezoColor.backgroundColor
    ) {
        // Writes the selected profile axies back as a map of axie id to selected position.
        val axieProfileStateLens = Lens<SearchAxieDamageCalculatorState, SearchAxiesFromProfileState?>(
            get = { it.axieProfileState },
            set = { searchAxieDamageCalculatorState, axieProfileState ->
                axieProfileState?.let {
                    // Only selected axies go into the map, each as its player axie id paired with
                    // its position. For example, A selected at 1, B unselected and C selected at 3
                    // gives {A: 1, C: 3}. If two selected entries share an id, toMap keeps the
                    // later one. When the profile state is null, the parent state is returned
                    // unchanged.
                    val selectedPositions = it.axies.filter(SelectablePlayerAxie::isSelected).map { selectableAxie ->
                        val playerAxieId = selectableAxie.playerAxie.id
                        // Each selected axie must carry a selectedPosition, because a null one
                        // throws here.
                        val selectedPosition = selectableAxie.selectedPosition!!
                        playerAxieId to selectedPosition
                    }
                    // This setter writes only selectedAxiesFromProfile and leaves the parent's
                    // axieProfileState field as it was.
                    searchAxieDamageCalculatorState.copy(
                        selectedAxiesFromProfile = selectedPositions.toMap()
                    )
                } ?: searchAxieDamageCalculatorState
            }
        )

        // embed wraps a profile action in the parent action. extract returns null for any other
        // parent action, so the profile child store sees only its own actions.
        val axieProfileStateAction = Prism<SearchAxieDamageCalculatorAction, SearchAxiesFromProfileAction>(
            embed = { SearchAxieDamageCalculatorAction.SearchAxiesFromProfile(it) },
            extract = { (it as? SearchAxieDamageCalculatorAction.SearchAxiesFromProfile)?.action }
        )

        // Unlike the profile lens, this one stores the whole by-id sub-state back into the parent
        // unchanged.
        val axieByIdStateLens = Lens<SearchAxieDamageCalculatorState, SearchAxiesByIdState>(
            get = { it.axieByIdState },
            set = { searchAxieDamageCalculatorState, axieByIdState ->
                searchAxieDamageCalculatorState.copy(
                    axieByIdState = axieByIdState
                )
            }
        )

        // Uses the same wrap-and-unwrap pairing as the profile prism, but for by-id actions.
        val axieByIdStateAction = Prism<SearchAxieDamageCalculatorAction, SearchAxiesByIdAction>(
            embed = { SearchAxieDamageCalculatorAction.SearchAxiesById(it) },
            extract = { (it as? SearchAxieDamageCalculatorAction.SearchAxiesById)?.action }
        )

        // The outer padding is applied first, then 16dp, and both sections scroll together when
        // they exceed the screen height.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // isActive is true only when the parent's activeSearchType is FromProfile. Writing to
            // the binding ignores the written value and always sends a change to FromProfile, so
            // activating this section deactivates the by-id one.
            SearchAxiesFromProfileView(
                store = store.derived(
                    lens = axieProfileStateLens,
                    prism = axieProfileStateAction
                ),
                isActive = binding(
                    getter = { it.activeSearchType == ActiveSearchType.FromProfile },
                    transform = { SearchAxieDamageCalculatorAction.ChangeActiveSearchType(ActiveSearchType.FromProfile) }
                ),
                navigateToProfile = navigateToProfile
            )
            // Mirrors the profile section for ByIds. Both bindings read the same single
            // activeSearchType, so at most one section shows as active.
            SearchAxiesByIdView(
                store = store.derived(
                    lens = axieByIdStateLens,
                    prism = axieByIdStateAction
                ),
                isActive = binding(
                    getter = { it.activeSearchType == ActiveSearchType.ByIds },
                    transform = { SearchAxieDamageCalculatorAction.ChangeActiveSearchType(ActiveSearchType.ByIds) }
                )
            )
        }
    }
}

/**
 * Shows a fixed English title, a back button that calls navigateUp, and a Discord icon button that
 * calls discordCallback.
 */
@Composable
private fun DamageCalculatorSearchAxieToolbar(
    discordCallback: () -> Unit,
    navigateUp: () -> Unit
) {
    // The toolbar uses the same background colour as the Scaffold, so it blends with the page.
    TopAppBar(
        title = { Text("Axie Damage Calculator") },
        navigationIcon = { IconButton(onClick = { navigateUp() }, content = ComposableSingletonsSearchAxieDamageCalculatorPageKt.backIcon) },
        actions = {
            IconButton(onClick = { discordCallback() }) {
                // The icon is decorative, so it has no content description, and it is drawn at a
                // fixed 30 by 23 dp.
                Image(
                    painter = rememberImageResource(MR.images.discord),
                    modifier = Modifier.size(height = 23.dp, width = 30.dp),
                    contentDescription = null
                )
            }
        },
        backgroundColor = GaltezoColor.backgroundColor,
        contentColor = MaterialTheme.colors.onBackground
    )
}

/**
 * Holds no state and only forwards taps: clear sits on the left and the add button on the right,
 * pushed apart by SpaceBetween. The button is disabled whenever addAxiesEnabled is false.
 */
@Composable
fun SearchAxieDamageCalculatorClearAndAddAxiesRowView(
    clear: () -> Unit,
    addAxies: () -> Unit,
    addAxiesEnabled: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole icon-plus-label row is the click target for clear, not only the icon.
        Row(
            modifier = Modifier.clickable { clear() },
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The refresh image is tinted with the primary colour to match the label beside it.
            Image(
                painter = rememberImageResource(MR.images.refresh),
                modifier = Modifier.size(16.dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(GaltezoColor.primaryColor),
            )
            Text(
                text = getStringResource(MR.strings.damageCalculator_ClearAxies),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.primaryColor,
                    fontSize = 15.sp
                )
            )
        }
        // While the button is disabled, taps do not reach addAxies.
        Button(
            onClick = { addAxies() },
            enabled = addAxiesEnabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = GaltezoColor.primaryColor)
        ) {
            Text(
                text = getStringResource(MR.strings.damageCalculator_AddAxies),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Renders Page with the real initial state and reducer, but with an environment whose id search
 * returns Effect.none(), so no lookup result ever arrives. All navigation callbacks do nothing.
 */
@ExperimentalAnimationApi
@Preview(showSystemUi = true)
@Composable
fun SearchAxieDamageCalculatorPage_Preview() {
    Page(
        store = Store(
            initialState = SearchAxieDamageCalculatorState(),
            reducer = SearchAxieDamageCalculatorState.reducer,
            environment = object : SearchAxieDamageCalculatorEnvironment{
                override fun searchAxieById(id: String): Effect<AxieInfo> {
                    return Effect.none()
                }

            }
        ),
        innerPadding = PaddingValues(bottom = 16.dp),
        navigateToProfile = {},
        discordCallback = {},
        navigateUp = {}
    )
}
