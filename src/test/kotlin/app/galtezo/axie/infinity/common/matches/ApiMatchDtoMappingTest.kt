/*
 * Decodes match JSON into ApiMatchDto and maps each one with mapToDomain, as
 * MatchesRemoteDataSource does, then checks the arena mapping and foldSummary. The payloads come
 * from templates: arena varies only the result and the matchId, and adventure is a fixed victory
 * with no enemy fields.
 */
package app.galtezo.axie.infinity.common.matches

import app.galtezo.axie.infinity.common.matches.data.remote.models.ApiMatchDto
import app.galtezo.axie.infinity.common.matches.data.remote.models.mapToDomain
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The match history: MatchesRemoteDataSource maps each decoded match and folds the summary.
 */
class ApiMatchDtoMappingTest {
    /**
     * One axie object, used for both teams of every arena match.
     */
    private val axie = """{"axieId":"1","axieImageURL":"img","axieClass":{"iconURL":"icon","name":"Bird"},"level":3}"""

    /**
     * The winner wallet is always the enemy's whatever the result, so the wallets say nothing
     * about the mapped result.
     */
    private fun arena(result: String) = """{"matchId":"a-$result","winnerAddress":"0xenemy","enemy":"Rival",
        "user":"Me","userAddress":"0xme","enemyAddress":"0xenemy","userTeamId":"t1","enemyTeamId":"t2",
        "playedAt":"2023-01-01T10:00:00Z","timeElapsed":"1h","duration":"5m","result":"$result",
        "elo":{"gain":-12,"old":1200,"new":1188},"userTeam":[$axie],"enemyTeam":[$axie],
        "surrender":"enemy","type":"Arena"}"""

    private val adventure = """{"matchId":"b","winnerAddress":"0xme","user":"Me","userAddress":"0xme",
        "userTeamId":"t1","playedAt":"2023-01-01T11:00:00Z","timeElapsed":"1h","duration":"5m",
        "level":4,"scenes":3,"lastScene":2,"experience":40,"result":"Victory","userTeam":[$axie],
        "type":"Adventure"}"""

    /**
     * ignoreUnknownKeys drops payload fields the DTO doesn't declare instead of failing the
     * decode.
     */
    private fun matches(vararg payloads: String): List<Match> =
        Json { ignoreUnknownKeys = true }
            .decodeFromString<List<ApiMatchDto>>("[${payloads.joinToString(",")}]")
            .map { it.mapToDomain() }

    @Test
    fun arenaMatchKeepsWalletsEnemyTeamAndEloChange() {
        // "Lose" maps to DEFEAT, the elo gain of -12 becomes the delta next to old 1200 and new
        // 1188, and "enemy" becomes MatchSurrender.ENEMY.
        val match = matches(arena("Lose")).single()

        assertEquals(MatchResult.DEFEAT, match.result)
        assertEquals(
            MatchType.Arena(
                userWallets = UserWallets(winnerWallet = "0xenemy", userWallet = "0xme", enemyWallet = "0xenemy"),
                enemyTeam = AxieTeam("t2", "Rival", listOf(AxieTeam.Axie("1", "img", AxieTeam.Axie.AxieClass("icon", "Bird"), 3))),
                eloChange = EloChange(old = 1200, new = 1188, delta = -12),
                surrender = MatchSurrender.ENEMY,
            ),
            match.matchType,
        )
    }

    @Test
    fun resultsOtherThanVictoryOrLoseCountAsDrawsInTheSummary() {
        // Arena: Victory 1, Lose 1, and "Surrendered" counts as a draw. The adventure victory goes
        // into its own summary.
        val summary = matches(arena("Victory"), arena("Lose"), arena("Surrendered"), adventure).foldSummary()

        assertEquals(MatchesSummary.Summary(wins = 1, losses = 1, draws = 1), summary.arenaSummary)
        assertEquals(MatchesSummary.Summary(wins = 1), summary.adventureSummary)
    }
}
