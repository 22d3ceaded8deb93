/*
 * Provides two Match fixtures, one for each MatchType variant used here: an Adventure victory and
 * an Arena draw. Data specific to the mode sits inside the MatchType value. Time, result and the
 * user team sit on Match itself. Both matches share the same playedAt and the ready-made
 * timeElapsed string "20m ago", so that string does not follow playedAt if playedAt is changed.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.matches.AxieTeam
import app.galtezo.axie.infinity.common.matches.EloChange
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.UserWallets

/**
 * Each team holds one axie whose AxieClass is built from two empty strings and whose image URL is
 * the same literal. The user team ids differ between the matches: "brrr" in adventureWin and
 * "user" in arenaDraw. In adventureWin, lastScene is 2 of 3 scenes while the result is VICTORY. In
 * arenaDraw, the rival axie is level 12 against the user's level 9.
 */
object FakeMatchObjectMother {
    /**
     * An Adventure match carries no rival team and no surrender.
     */
    val adventureWin = Match(
        matchId= "58gd31",
        matchType = MatchType.Adventure(
            level = 9,
            scenes= 3,
            lastScene= 2,
            experienceGained= 40,
            surrender= null
        ),
        timeElapsed= "20m ago",
        duration= "5 minutes",
        playedAt= "2022-01-22T22:19:44.475Z",
        result = MatchResult.VICTORY,
        userTeam= AxieTeam(
            id= "brrr",
            userName= "Sample Team",
            axies= listOf(
                AxieTeam.Axie(
                    id= "aaaa",
                    imageURL= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                    axieClass= AxieTeam.Axie.AxieClass("", ""),
                    level= 9
                )
            )
        ),
        replayLink= ""
    )

    /**
     * The rival team lives inside MatchType.Arena. The elo change is 0 and new equals old (138),
     * which fits a draw. Nobody surrendered. Both teams reuse id "aaaa" and empty class names.
     */
    val arenaDraw = Match(
        matchId= "8uihodf",
        matchType = MatchType.Arena(
            userWallets = UserWallets(
                winnerWallet = "",
                userWallet = "asadas",
                enemyWallet = "bebebebe"
            ),
            enemyTeam= AxieTeam(
                id= "enemy",
                userName= "Bazelgeuse",
                axies= listOf(
                    AxieTeam.Axie(
                        id= "aaaa",
                        imageURL= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                        axieClass= AxieTeam.Axie.AxieClass("", ""),
                        level= 12
                    )
                )
            ),
            eloChange= EloChange(
                old = 138,
                new= 138,
                delta= 0
            ),
            surrender = null
        ),
        timeElapsed= "20m ago",
        duration= "6 minutes",
        playedAt= "2022-01-22T22:19:44.475Z",
        result = MatchResult.DRAW,
        userTeam= AxieTeam(
            id= "user",
            userName= "Sample Team",
            axies= listOf(
                AxieTeam.Axie(
                    id= "aaaa",
                    imageURL= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                    axieClass= AxieTeam.Axie.AxieClass("", ""),
                    level= 9
                )
            )
        ),
        replayLink= ""
    )
}
