package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.matches.AxieTeam
import app.galtezo.axie.infinity.common.matches.EloChange
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.UserWallets

/**
 * One match for each MatchType variant, with results VICTORY and DRAW.
 */
object FakeMatchObjectMother {
    /**
     * An Adventure match carries no rival team, and the top-level rivalTeam is empty. rskp is set
     * while rslp is null, so only one of the pair is present.
     */
    val adventureWin = Match(
        id= "58gd31",
        matchType = MatchType.Adventure(
            point = 9,
            stageNumber= 3,
            moveNumber= 2,
            rskp= 40,
            rslp= null
        ),
        playedAtRelative= "20m ago",
        duration= "5 minutes",
        playedAt= "2022-01-22T22:19:44.475Z",
        result = MatchResult.VICTORY,
        myTeam= AxieTeam(
            player= "brrr",
            name= "Sample Team",
            axies= listOf(
                AxieTeam.Axie(
                    battleId= "aaaa",
                    image= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                    axieClass= AxieTeam.Axie.AxieClass("", ""),
                    level= 9
                )
            )
        ),
        rivalTeam= ""
    )

    /**
     * The rival team lives inside MatchType.Arena, while the top-level rivalTeam string stays
     * empty. The elo change is 0 and afterChange equals kind (138), which fits a draw. prevElo is
     * null. Both teams reuse battleId "aaaa" and empty class names.
     */
    val arenaDraw = Match(
        id= "8uihodf",
        matchType = MatchType.Arena(
            rivalWallets = UserWallets(
                ronin = "",
                eth = "asadas",
                pulze = "bebebebe"
            ),
            rivalTeam= AxieTeam(
                player= "enemy",
                name= "Bazelgeuse",
                axies= listOf(
                    AxieTeam.Axie(
                        battleId= "aaaa",
                        image= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                        axieClass= AxieTeam.Axie.AxieClass("", ""),
                        level= 12
                    )
                )
            ),
            elo= EloChange(
                kind = 138,
                afterChange= 138,
                change= 0
            ),
            prevElo = null
        ),
        playedAtRelative= "20m ago",
        duration= "6 minutes",
        playedAt= "2022-01-22T22:19:44.475Z",
        result = MatchResult.DRAW,
        myTeam= AxieTeam(
            player= "user",
            name= "Sample Team",
            axies= listOf(
                AxieTeam.Axie(
                    battleId= "aaaa",
                    image= "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
                    axieClass= AxieTeam.Axie.AxieClass("", ""),
                    level= 9
                )
            )
        ),
        rivalTeam= ""
    )
}
