package app.galtezo.axie.infinity.common.remote

import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.common.axie.data.AxieByIdError
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.toDamageCalculatorAxie
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's remote data sources, through its HTTP client, decode what the backend answers. */
@RunWith(RobolectricTestRunner::class)
class RemoteServicesTest : StandInBackendTest() {
    /**
     * Lazy, so the source and the client it reads are made inside a test, after startBackend.
     */
    private val axies by lazy { AxieRemoteDataSource(AxieServices(GAME_API, client)) }

    @Test
    fun remoteCardListIsDecodedIntoCards() {
        // The backend's card list holds 12 cards, one of them Heavy Horn.
        val cards = await { AxieCardRemoteDataSource(AxieCardServices(GAME_API, client)).getCardList() }

        assertEquals(12, cards.size)
        val heavyHorn = cards.single { it.id == "beast-horn-06" }
        assertEquals("Heavy Horn", heavyHorn.skillName)
        assertEquals(120, heavyHorn.defaultAttack)
        assertEquals(AxieClass.Beast, heavyHorn.axieClass)
    }

    @Test
    fun playerIsFoundByTheOwnerOfAnAxieId() {
        // getOrThrow fails the test on any error; the axie's owner wallet then keys the player
        // lookup.
        val axie = await { axies.getAxieInfo("7588523") }.getOrThrow()
        val player = await { PlayerRemoteDataSource(PlayerServices(GAME_API, client)).getPlayerInfo(axie.owner) }.getOrThrow()

        assertEquals("Galtezo", player.name)
        assertEquals(axie.owner, player.walletAddress)
        assertEquals("Galtezo Guild", player.guild?.name)
    }

    @Test
    fun unknownAxieIdIsNotFound() {
        // The failure is the NotFoundError value itself, not a general request error.
        assertEquals(AxieByIdError.NotFoundError, await { axies.getAxieInfo("999") }.exceptionOrNull())
    }

    @Test
    fun damageIsCalculatedForTheAxiesCards() {
        // The cast gives access to abilities and toDamageCalculatorAxie.
        val axie = await { axies.getAxieInfo("7588523") }.getOrThrow() as AxieInfo
        val damage = await {
            DamageCalculatorRemoteDataSource(DamageCalculatorServices(GAME_API, client))
                .calculateDamage(axie.toDamageCalculatorAxie(), axie.abilities, isCardSelected = true)
        }.getOrThrow()

        // Cards come back in the same order as the axie's abilities.
        assertEquals(axie.abilities.map { it.name }, damage.cards.map { it.name })
        // Swift Bite: an Aquatic card on an Aquatic axie (+10%), weak against the first class group
        // and strong against the third.
        val swiftBite = damage.cards.single { it.name == "Swift Bite" }
        assertEquals(AxieClass.Aquatic, swiftBite.cardClass)
        // One damage value per class group: 93, 110 and 126.
        assertEquals(listOf(93, 110, 126), swiftBite.damage)
        // The total for each group is the sum of that group's values over all cards.
        assertEquals((0..2).map { group -> damage.cards.sumOf { it.damage[group] } }, damage.total)
    }

    @Test
    fun matchesComeAPageAtATime() {
        val matches = MatchesRemoteDataSource(MatchesServices(GAME_API, client))
        val wallet = "ronin:1a2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3"
        // Pages 0 and 1 of size 5; first is the match list of the returned pair.
        val first = await { matches.getMatchesByWallet(wallet, 0, 5) }.getOrThrow().first
        val second = await { matches.getMatchesByWallet(wallet, 1, 5) }.getOrThrow().first

        assertEquals(listOf(5, 2), listOf(first.size, second.size))
        // 5 + 2 matches with 7 distinct, so the two pages don't overlap.
        assertEquals(7, (first + second).distinct().size)
    }

    @Test
    fun aGuildSearchSendsTheWholeQuery() {
        val guilds = AxieGuildRemoteDataSource(AxieGuildServices(GAME_API, client))

        assertEquals(listOf("Galtezo Guild"), await { guilds.searchAxieGuild("Galtezo") }.getOrThrow().map { it.name })
        // No match means the backend received the whole string with "&", not "Galtezo", which
        // would find the guild as it does on the line above.
        assertEquals(emptyList<String>(), await { guilds.searchAxieGuild("Galtezo & Co") }.getOrThrow().map { it.name })
    }
}
