package app.galtezo.axie.infinity.sections.tools

import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.calculator.ourRedux.production
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices
import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.production
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.root.ourRedux.reducer
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import com.galtezo.mgframework.architecture.Store
import io.ktor.client.HttpClient
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tools environment as MainModule builds it, on the given HTTP client. */
internal fun toolsEnvironment(client: HttpClient): ToolsEnvironment {
    val tracker = RootAnalyticsProvider(emptyList())
    val appRatings = AppRatingEnvironment.production(
        tracker,
        AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
    )
    return ToolsEnvironment(
        EnergyCalculatorEnvironment.production(tracker, OverlaySettingsManager(FakeSettings().toFlowSettings()), appRatings),
        DamageCalculatorEnvironment.production(
            DamageCalculatorRepository(DamageCalculatorRemoteDataSource(DamageCalculatorServices(StandInBackendTest.GAME_API, client))),
            AxieRepository(AxieRemoteDataSource(AxieServices(StandInBackendTest.GAME_API, client))),
            tracker,
            appRatings,
        ),
    )
}

/** The tools store the Tools tab's pages are derived from. */
internal fun toolsStore(client: HttpClient): Store<ToolsState, ToolsAction> =
    Store(ToolsState(ProfileAxies.ProfileNotLinked), ToolsState.reducer, toolsEnvironment(client))

internal fun Store<ToolsState, ToolsAction>.sendToCalculator(action: DamageCalculatorAction) =
    send(ToolsAction.DamageCalculator(action))

internal val Store<ToolsState, ToolsAction>.calculator get() = ToolsState.damageCalculator.get(currentState)

/** Types the id in the first id field of the axie search and adds the axie it finds. */
internal fun Store<ToolsState, ToolsAction>.addAxieById(axieId: String, awaitUntil: (() -> Boolean) -> Unit) {
    fun byId(action: SearchAxiesByIdAction) =
        sendToCalculator(DamageCalculatorAction.SearchAxie(SearchAxieDamageCalculatorAction.SearchAxiesById(action)))
    sendToCalculator(DamageCalculatorAction.GoAddAxie)
    byId(SearchAxiesByIdAction.AxieById(0, AxieByIdAction.ChangeInput(axieId)))
    awaitUntil { calculator.searchAxieState?.axieByIdState?.axiesByid?.first()?.axieById is AxieByIdResource.Loaded }
    byId(SearchAxiesByIdAction.AddAxies)
    awaitUntil { calculator.searchAxieState == null }
}

/**
 * The damage calculator of the Tools tab, through the tools store the page is derived from, with
 * the environments MainModule builds and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class DamageCalculatorTest : StandInBackendTest() {

    @Test
    fun axieAddedByIdGetsTheBackendsDamageOfThePickedCardAgainstEachClassGroup() {
        val store = toolsStore(client)
        store.addAxieById(" 7588523 ") { awaitUntil(it) }

        // The search closes with the axie in the first slot, selected, its cards not yet picked.
        val axie = store.calculator.axies.first()!!
        assertEquals(listOf("7588523", null, null), store.calculator.axies.map { it?.info?.axieId })
        assertTrue(axie.isSelected)
        assertEquals(AxieClass.Aquatic, axie.info.axieClass)
        assertEquals(listOf("Shell Guard", "Swift Bite", "Heavy Horn", "Tail Slap"), axie.info.abilities.map { it.ability.name })

        store.sendToCalculator(DamageCalculatorAction.SelectCard(axie.info.abilities[1], DamageCalculatorEvent.Format.InApp))
        awaitUntil { store.calculator.axies.first()?.damage != null }

        // Swift Bite, an Aquatic card on an Aquatic axie: weak against the first class group,
        // strong against the third; the table's total row is that one card.
        val damage = store.calculator.axies.first()!!.damage!!
        assertEquals(listOf("Swift Bite"), damage.cards.map { it.name })
        assertEquals(listOf(93, 110, 126), damage.cards.single().damage)
        assertEquals(listOf(93, 110, 126), store.calculator.totalAxiesDamage)
        assertEquals(1, store.calculator.axies.first()!!.info.abilities[1].selectedCount)
    }
}
