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
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The damage calculator of the Tools tab, through the tools store the page is derived from, with
 * the environments MainModule builds and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class DamageCalculatorTest : StandInBackendTest() {

    private fun toolsStore(): Store<ToolsState, ToolsAction> {
        val tracker = RootAnalyticsProvider(emptyList())
        val appRatings = AppRatingEnvironment.production(
            tracker,
            AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
        )
        return Store(
            ToolsState(ProfileAxies.ProfileNotLinked),
            ToolsState.reducer,
            ToolsEnvironment(
                EnergyCalculatorEnvironment.production(tracker, OverlaySettingsManager(FakeSettings().toFlowSettings()), appRatings),
                DamageCalculatorEnvironment.production(
                    DamageCalculatorRepository(DamageCalculatorRemoteDataSource(DamageCalculatorServices(GAME_API, client))),
                    AxieRepository(AxieRemoteDataSource(AxieServices(GAME_API, client))),
                    tracker,
                    appRatings,
                ),
            ),
        )
    }

    @Test
    fun axieAddedByIdGetsTheBackendsDamageOfThePickedCardAgainstEachClassGroup() {
        val store = toolsStore()
        fun send(action: DamageCalculatorAction) = store.send(ToolsAction.DamageCalculator(action))
        fun calculator() = ToolsState.damageCalculator.get(store.currentState)
        fun byId(action: SearchAxiesByIdAction) =
            send(DamageCalculatorAction.SearchAxie(SearchAxieDamageCalculatorAction.SearchAxiesById(action)))

        send(DamageCalculatorAction.GoAddAxie)
        byId(SearchAxiesByIdAction.AxieById(0, AxieByIdAction.ChangeInput(" 7588523 ")))
        awaitUntil {
            calculator().searchAxieState?.axieByIdState?.axiesByid?.first()?.axieById is AxieByIdResource.Loaded
        }
        byId(SearchAxiesByIdAction.AddAxies)
        awaitUntil { calculator().searchAxieState == null }

        // The search closes with the axie in the first slot, selected, its cards not yet picked.
        val axie = calculator().axies.first()!!
        assertEquals(listOf("7588523", null, null), calculator().axies.map { it?.info?.axieId })
        assertTrue(axie.isSelected)
        assertEquals(AxieClass.Aquatic, axie.info.axieClass)
        assertEquals(listOf("Shell Guard", "Swift Bite", "Heavy Horn", "Tail Slap"), axie.info.abilities.map { it.ability.name })

        send(DamageCalculatorAction.SelectCard(axie.info.abilities[1], DamageCalculatorEvent.Format.InApp))
        awaitUntil { calculator().axies.first()?.damage != null }

        // Swift Bite, an Aquatic card on an Aquatic axie: weak against the first class group,
        // strong against the third; the table's total row is that one card.
        val damage = calculator().axies.first()!!.damage!!
        assertEquals(listOf("Swift Bite"), damage.cards.map { it.name })
        assertEquals(listOf(93, 110, 126), damage.cards.single().damage)
        assertEquals(listOf(93, 110, 126), calculator().totalAxiesDamage)
        assertEquals(1, calculator().axies.first()!!.info.abilities[1].selectedCount)
    }
}
