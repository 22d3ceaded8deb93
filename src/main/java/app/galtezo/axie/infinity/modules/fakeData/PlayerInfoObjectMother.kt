package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.sections.home.searchGuild.fakeGuild

object PlayerInfoObjectMother {
    /**
     * nextClaimTimeStamp is a fixed epoch-millisecond value already in the past, unlike the
     * now-relative SLPSummary fixtures. lastGainSnapshotSLP reuses that same number. guild comes
     * from the home search section.
     */
    val playerSlpClaimAvailable = PlayerInfo(
        address = "ronin:0000000000000000000000000000000000000000",
        name = "Galtezo",
        rank = 1200,
        smoothElo = 4238,
        rawElo = 4238,
        nextClaimTimeStamp = 1634223132266L,
        weeklySLP = 547886,
        lastGainSnapshotSLP = 1634223132266L,
        avatarUrl = null,
        guild = fakeGuild,
        amountArenaMatchesCurrentSeason = 256,
        bannedUntil = null
    )
}
