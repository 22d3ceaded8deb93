/*
 * Hosts the damage calculator screen over a shared state store, and holds the footer pieces and
 * previews that render its data. The screen class reads padding and both navigators from
 * composition locals and turns them into settings, onboarding and back callbacks for Page. Page
 * subscribes to the store, restarts a snackbar effect whenever the fetch-error flag changes, and
 * lays out a Scaffold whose toolbar and body share one HubViewModel and Context. The footer
 * composables draw per-column total damage, the axie slot list with its edit toggle, and the cards
 * of the selected axie. The previews run the real reducer with inert environments and sample
 * axies.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.energycalculator.DamageCalculatorOverlayOnboardingBottomSheet
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings.DamageCalculatorOverlaySettingsPage
import cafe.adriel.voyager.navigator.LocalNavigator
import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.AxieAbilityObjectMother
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.russhwolf.settings.coroutines.toFlowSettings
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.components.topbars.BackTitleTopBar
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
class DamageCalculatorV2Page(
  @Transient private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
  @Transient private val navBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navBinding) {
  /**
   * Reads the locals on every composition, so the callbacks use the current navigators.
   * LocalNavigator.current is nullable, so the settings push uses a safe call and back navigation
   * is skipped when it is null; the bottom sheet navigator is used directly.
   */
  @Composable
  override fun PageView() {
    val padding = LocalInnerPadding.current
    val navigator = LocalNavigator.current
    val bottomSheetNavigator = LocalBottomSheetNavigator.current

    // Onboarding is shown as a bottom sheet that opens already in the Expanded state.
    Page(
      store = store,
      innerPadding = padding,
      onClickSettings = { navigator?.push(DamageCalculatorOverlaySettingsPage()) },
      navigateToOnBoarding = {
        bottomSheetNavigator.show(
          DamageCalculatorOverlayOnboardingBottomSheet(),
          ModalBottomSheetValue.Expanded,
        )
      },
      onNavigateUp = {
        if (navigator != null) {
          goBack(navigator)
        }
      }
    )
  }
}

/**
 * Sample ability shared by the previews, with selectedCount 2. axieDamage lists it four times and
 * the card item preview shows it alone, so every preview card shows this ability.
 */
private val axieAbility =
    DamageCalculatorAxieAbility(
        ability = AxieAbilityObjectMother.octoberTreat,
        selectedCount = 2
    )

/**
 * Sample card damages for the preview axies. All three entries share the name, the class and the
 * same three-value damage and bonus lists. They differ only in id, attackMultiplier (-1, 1, 2) and
 * applyBonusDamage, which is true for the first entry only.
 */
private val axieCardsDamage = listOf(
    DamageCalculatorCardDamage(
        id = 1,
        name = "Risky fish",
        damage = listOf(0, 30, 100),
        damageBonus = listOf(0, 30, 100),
        cardClass = AxieClass.Aquatic,
        attackMultiplier = -1,
        applyBonusDamage = true
    ),
    DamageCalculatorCardDamage(
        id = 2,
        name = "Risky fish",
        damage = listOf(0, 30, 100),
        damageBonus = listOf(0, 30, 100),
        cardClass = AxieClass.Aquatic,
        attackMultiplier = 1,
        applyBonusDamage = false
    ),
    DamageCalculatorCardDamage(
        id = 3,
        name = "Risky fish",
        damage = listOf(0, 30, 100),
        damageBonus = listOf(0, 30, 100),
        cardClass = AxieClass.Aquatic,
        attackMultiplier = 2,
        applyBonusDamage = false
    ),
)

/**
 * Renders the calculator for a store, with navigation passed in as plain callbacks so it can run
 * with no navigator, as the previews do. Recomposition follows the store through WithViewStore,
 * and the snackbar effect and body receive the view store scope created there.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun Page(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    innerPadding: PaddingValues,
    onClickSettings: () -> Unit,
    navigateToOnBoarding: () -> Unit,
    onNavigateUp: () -> Unit
) {

    // Created outside WithViewStore so that the Scaffold's snackbar host and the snackbar effect
    // work on the same remembered scaffold state.
    val scaffoldState = rememberScaffoldState()
    // hiltViewModel returns the HubViewModel held by the current ViewModelStoreOwner, so
    // recompositions reuse one instance, which the toolbar and body share.
    val viewModel: HubViewModel = hiltViewModel()
    WithViewStore(store) {

        // Keyed on the error flag. The effect runs on first composition and again each time the
        // flag changes, cancelling any run still in progress, so pageSnackbarEffect gets a fresh
        // coroutine for each flag value.
        LaunchedEffect(state.fetchAxieDamageErrorVisible) {
            pageSnackbarEffect(this@WithViewStore, scaffoldState)
        }

        // Read once here and handed to both the toolbar and the body.
        val context = LocalContext.current

        // PageSnackbarHost and DamageCalculatorV2PageLambda4 each build a composable function,
        // which is then invoked with the Scaffold's argument: the SnackbarHostState for the host
        // and the content PaddingValues for the body.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { PageToolbar(onNavigateUp, viewModel, context) },
            snackbarHost = { PageSnackbarHost(innerPadding)(it) },
            backgroundColor = GaltezoColor.backgroundColor,
            content = {
                DamageCalculatorV2PageLambda4(
                    innerPadding,
                    this@WithViewStore,
                    store,
                    onClickSettings,
                    navigateToOnBoarding,
                    viewModel,
                    context
                )(it)
            }
        )
    }

}

/**
 * Weights split the row between the label and the values: the label gets 1.675 and each total gets
 * 1. With three totals the label takes 1.675 / 4.675, about 36% of the width, and each value about
 * 21%.
 */
@Composable
private fun DamageCalculatorV2TotalDamageRow(totalDamage: List<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = MR.strings.damageCalculatorV2_TotalDamage.resourceId),
            modifier = Modifier
                .weight(1.675f)
                .padding(start = 16.dp),
            style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
        )

        // One centered cell per entry, so the column count follows the list size; an empty list
        // leaves only the label.
        totalDamage.forEach {

            // Zero is shown as a dash, so [0, 30, 100] renders as -, 30, 100. Any other value,
            // negatives included, is printed as a number.
            val text = if (it != 0) it.toString() else "-"

            Text(
                text = text,
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
                style = GaltezoChangaBoldTextStyle(color = Color.White, fontSize = 17.5.sp)
            )

        }

    }
}

/**
 * Stacks the My Axies header, the slot list and, when some slot holds a selected axie, that axie's
 * ability cards. Every callback is passed straight through, and this composable keeps no state of
 * its own.
 */
@Composable
private fun DamageCalculatorV2MyAxiesView(
    axies: List<DamageCalculatorAxie?>,
    changeEditMode: () -> Unit,
    isEditMode: Boolean,
    removeAxie: (DamageCalculatorAxie) -> Unit,
    selectAxie: (DamageCalculatorAxie) -> Unit,
    unSelectAxie: (DamageCalculatorAxie) -> Unit,
    goToAddAxie: () -> Unit,
    selectCard: (DamageCalculatorAxieAbility) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DamageCalculatorV2MyAxiesAndEditRow(isEditMode, changeEditMode)

        DamageCalculatorV2MyAxiesList(
            axies,
            isEditMode,
            removeAxie,
            selectAxie,
            unSelectAxie,
            goToAddAxie
        )

        // Null slots fail the isSelected == true check, and if several axies are selected, only
        // the first one in list order drives the card row.
        val selectedAxie = axies.firstOrNull { it?.isSelected == true }

        // Shows or hides the card row with the default animation as a selection appears or
        // disappears. The content re-checks selectedAxie, so it renders nothing while no axie is
        // selected.
        AnimatedVisibility(
            visible = selectedAxie != null,
            content = {
                selectedAxie?.let {
                    DamageCalculatorV2CardList(
                        selectedAxie.info.abilities,
                        selectCard
                    )
                }
            }
        )

    }
}

/**
 * Header row with the title on the left and a tappable Edit or Save label on the right. The label
 * only reflects isEditMode: tapping calls changeEditMode, and the text changes only after the
 * caller passes the new flag back in.
 */
@Composable
private fun DamageCalculatorV2MyAxiesAndEditRow(isEditMode: Boolean, changeEditMode: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = stringResource(id = MR.strings.damageCalculatorV2_MyAxies.resourceId),
            style = GaltezoNunitoBoldTextStyle(
                color = Color.White,
                fontSize = 15.sp
            )
        )

        // Save is shown while editing, Edit otherwise.
        val editText =
            if (!isEditMode) MR.strings.damageCalculatorV2_Edit else MR.strings.damageCalculatorV2_Save

        Text(
            text = stringResource(id = editText.resourceId),
            modifier = Modifier
                .clickable {
                    changeEditMode()
                },
            style = GaltezoNunitoBoldTextStyle(
                color = GaltezoColor.primaryColor,
                fontSize = 15.sp
            )
        )
    }
}

/**
 * Draws one card item per ability, spaced evenly across the row; the sample axies have four
 * abilities, so they get four cards.
 */
@Composable
private fun DamageCalculatorV2CardList(
    abilities: List<DamageCalculatorAxieAbility>,
    selectCard: (DamageCalculatorAxieAbility) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        // onEach is used only to iterate. Each lambda captures its own `it`, so tapping a card
        // reports that card's ability.
        abilities.onEach {
            DamageCalculatorV2CardItem(
                ability = it,
                selectCard = { selectCard(it) }
            )
        }

    }

}

/**
 * Footer with a total damage row between two 0.5 dp dividers, followed by the axie section. The
 * background and the click catcher are appended after the caller's modifier, so any padding that
 * modifier carries stays outside the neutral90 fill.
 */
@Composable
fun DamageCalculatorV2ShowAxiesFooter(
    modifier: Modifier = Modifier,
    totalDamage: List<Int>,
    axies: List<DamageCalculatorAxie?>,
    changeEditMode: () -> Unit,
    isEditMode: Boolean,
    removeAxie: (DamageCalculatorAxie) -> Unit,
    selectAxie: (DamageCalculatorAxie) -> Unit,
    unSelectAxie: (DamageCalculatorAxie) -> Unit,
    goToAddAxie: () -> Unit,
    selectCard: (DamageCalculatorAxieAbility) -> Unit
) {
    Column(
        modifier = modifier
            .background(GaltezoColor.neutral90)
            // Intercepts clicks on the footer
            .clickable { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .background(GaltezoColor.neutral60)
                .fillMaxWidth()
        )

        DamageCalculatorV2TotalDamageRow(totalDamage)

        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .background(GaltezoColor.neutral60)
                .fillMaxWidth()
        )

        DamageCalculatorV2MyAxiesView(
            axies = axies,
            changeEditMode = changeEditMode,
            isEditMode = isEditMode,
            removeAxie = removeAxie,
            selectAxie = selectAxie,
            unSelectAxie = unSelectAxie,
            goToAddAxie = goToAddAxie,
            selectCard = selectCard
        )

    }

}

/**
 * Footer with a single add-axie button row that has no click handler of its own. The divider is
 * aligned to the top of the Box while the row stays centered.
 */
@Composable
fun DamageCalculatorV2SelectAxiesFooter(modifier: Modifier = Modifier) {

    Box(
        modifier = modifier.background(GaltezoColor.neutral90),
        contentAlignment = Alignment.Center
    ) {
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .background(GaltezoColor.neutral60)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        // Padding comes before height, so the row is 52 dp tall inside 16 dp of padding on each
        // side, about 84 dp in total. The rounded primary background comes last, so it covers only
        // the inner 52 dp area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(52.dp)
                .background(GaltezoColor.primaryColor, RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Tinted neutral90, the same color as the footer background and the label text.
            Image(
                painter = rememberImageResource(MR.images.add_axie),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(GaltezoColor.neutral90)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = stringResource(id = MR.strings.damageCalculatorV2_SelectAxies_Button.resourceId),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral90,
                    fontSize = 15.sp
                )
            )

        }
    }

}

/**
 * Top bar titled with the damage calculator string. Back goes to onNavigateUp, and the single
 * action button calls openOverlay, with its icon content coming from lambda_1.
 */
@Composable
fun DamageCalculatorFilledToolbar(openOverlay: () -> Unit, onNavigateUp: () -> Unit) {
    BackTitleTopBar(
        title = getStringResource(MR.strings.damageCalculator_Title),
        onBackClick = onNavigateUp,
        actions = {
            IconButton(onClick = openOverlay) {
                ComposableSingletonsDamageCalculatorV2PageKt.lambda_1()
            }
        }
    )
}

/**
 * Snackbar with 8 dp side margins, lifted by the bottom of innerPadding plus 8 dp; for example, a
 * 150 dp bottom padding places it 158 dp above the bottom edge. Its content comes from lambda_2.
 */
@Composable
fun DamageCalculatorFetchDamageErrorSnackbar(innerPadding: PaddingValues) {
    Snackbar(
        modifier = Modifier.padding(
            start = 8.dp,
            end = 8.dp,
            bottom = innerPadding.calculateBottomPadding() + 8.dp
        ),
        backgroundColor = GaltezoColor.primaryColor,
        content = {
            ComposableSingletonsDamageCalculatorV2PageKt.lambda_2()
        }
    )
}

/**
 * Preview with no axie slots. It runs the real reducer against an environment whose tracking calls
 * do nothing and whose fetch and search return Effect.none(), so dispatched actions only change
 * state.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun DamageCalculatorPageV2_Preview_Empty() {
    Page(
        store = Store(
            initialState = DamageCalculatorState(axies = emptyList()),
            reducer = DamageCalculatorState.reducer,
            environment = object : DamageCalculatorEnvironment {
                // Rating environment built with the production factory, but with an analytics
                // provider given an empty list and with settings from FakeSettings turned into
                // flow settings, plus the system clock.
                override val appRatingEnvironment: AppRatingEnvironment =
                    AppRatingEnvironment.production(
                        tracker = RootAnalyticsProvider(emptyList()),
                        appRatingsManager = AppRatingsManager(
                            appRatingsSettingsManager = AppRatingsSettingsManager(
                                settings = FakeSettings().toFlowSettings(),
                                json = Json,
                                clock = Clock.System
                            )
                        )
                    )

                // Both tracking hooks have empty bodies, so reset and card-change events are
                // dropped.
                override fun trackDidResetDamageCalculator(
                    axieCount: Int,
                    cardCount: Int,
                    damageCount: Int,
                    format: DamageCalculatorEvent.Format
                ) {
                }

                override fun trackDidChangeCard(
                    axieId: String,
                    index: Int,
                    previousIndex: Int,
                    nextIndex: Int,
                    count: Int,
                    format: DamageCalculatorEvent.Format
                ) {
                }

                // Fetch and search return Effect.none() and perform no request.
                override fun fetchAxieDamage(
                    axie: DamageCalculatorAxie,
                    refresh: Boolean
                ): Effect<DamageCalculatorAxieDamage> {
                    return Effect.none()
                }

                override fun searchAxieById(id: String): Effect<AxieInfo> {
                    return Effect.none()
                }

            }
        ),
        innerPadding = PaddingValues(bottom = 150.dp),
        onClickSettings = { },
        navigateToOnBoarding = { },
        onNavigateUp = { }
    )
}

/**
 * Preview with two axies, the first selected, and one empty slot. The list shows two filled items
 * and an add slot, and the card row shows the first axie's four abilities. Its environment is the
 * same as in the empty preview.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun DamageCalculatorPageV2_Preview_Filled() {
    Page(
        store = Store(
            initialState = DamageCalculatorState(
                axies = listOf(
                    axieDamage(true), axieDamage(false),
                    null
                )
            ),
            reducer = DamageCalculatorState.reducer,
            environment = object : DamageCalculatorEnvironment {
                override val appRatingEnvironment: AppRatingEnvironment =
                    AppRatingEnvironment.production(
                        tracker = RootAnalyticsProvider(emptyList()),
                        appRatingsManager = AppRatingsManager(
                            appRatingsSettingsManager = AppRatingsSettingsManager(
                                settings = FakeSettings().toFlowSettings(),
                                json = Json,
                                clock = Clock.System
                            )
                        )
                    )

                override fun trackDidResetDamageCalculator(
                    axieCount: Int,
                    cardCount: Int,
                    damageCount: Int,
                    format: DamageCalculatorEvent.Format
                ) {
                }

                override fun trackDidChangeCard(
                    axieId: String,
                    index: Int,
                    previousIndex: Int,
                    nextIndex: Int,
                    count: Int,
                    format: DamageCalculatorEvent.Format
                ) {
                }

                override fun fetchAxieDamage(
                    axie: DamageCalculatorAxie,
                    refresh: Boolean
                ): Effect<DamageCalculatorAxieDamage> {
                    return Effect.none()
                }

                override fun searchAxieById(id: String): Effect<AxieInfo> {
                    return Effect.none()
                }

            }
        ),
        innerPadding = PaddingValues(bottom = 150.dp),
        onClickSettings = { },
        navigateToOnBoarding = { },
        onNavigateUp = { }
    )
}

/**
 * Footer preview whose totals are all 0, so each total cell shows a dash. It uses the same two
 * axies plus an empty slot, and since edit mode is off, the toggle reads Edit.
 */
@Preview
@Composable
private fun DamageCalculatorV2ShowAxiesFooter_Preview() {
    DamageCalculatorV2ShowAxiesFooter(
        modifier = Modifier,
        totalDamage = listOf(0, 0, 0),
        axies = listOf(
            axieDamage(true), axieDamage(false),
            null
        ),
        changeEditMode = { },
        isEditMode = false,
        removeAxie = { },
        selectAxie = { },
        unSelectAxie = { },
        goToAddAxie = { },
        selectCard = { }
    )
}

@Preview
@Composable
private fun DamageCalculatorV2SelectAxiesFooter_Preview() {
    DamageCalculatorV2SelectAxiesFooter()
}

/**
 * Shows the shared sample ability with a tap that does nothing.
 */
@Preview
@Composable
private fun DamageCalculatorV2CardItem_Preview() {
    DamageCalculatorV2CardItem(ability = axieAbility, selectCard = {})
}

/**
 * Builds a sample axie in which only isSelected varies. Every call uses axieId "1", so both filled
 * preview slots carry the same id. Its info lists axieAbility four times, and its damage combines
 * three three-value lists with axieCardsDamage.
 */
private fun axieDamage(isSelected: Boolean): DamageCalculatorAxie {
    return DamageCalculatorAxie(
        info = DamageCalculatorAxieInfo(
            axieName = "Charmander Char",
            axieId = "1",
            axieClass = AxieClass.Beast,
            axieImageURL = "http",
            breedInfo = AxieBreedInfo(
                breedCount = 1,
                breedLimit = 7
            ),
            stats = AxieStats(
                hp = 10,
                morale = 10,
                skill = 10,
                speed = 10
            ),
            parts = listOf(),
            abilities = listOf(
                axieAbility,
                axieAbility,
                axieAbility,
                axieAbility
            )
        ),
        isSelected = isSelected,
        damage = DamageCalculatorAxieDamage(
            listOf(10, 10, 10),
            listOf(10, 10, 10),
            listOf(10, 10, 20),
            axieCardsDamage
        ),
    )
}
