package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

object PlayerInfoObjectMother {
    /**
     * nextClaim is a fixed epoch-millisecond value already in the past, unlike the now-relative
     * SLPSummary fixtures. lastUpdatedAt reuses that same number.
     */
    val playerSlpClaimAvailable = PlayerInfo(
        walletAddress = "ronin:0000000000000000000000000000000000000000",
        name = "Galtezo",
        mmr = 4238,
        slp = 547886,
        claimableSlp = 256,
        nextClaim = 1634223132266L,
        rank = 1200,
        lastUpdatedAt = 1634223132266L,
        guild = GuildObjectMother.guild
    )
}
