package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.SharePeriod

import com.badoo.reaktive.scheduler.createIoScheduler
import com.badoo.reaktive.scheduler.createMainScheduler
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

/**
 * It is declared on the empty companion of FilledProfileEnvironment, so the fake is reached
 * through the interface name without a named class.
 */
fun FilledProfileEnvironment.Companion.failingFake() = object : FilledProfileEnvironment {

    // checkAppRatings always answers true, so a caller that branches on it takes the true branch.
    // Every other rating action and tracking call returns Effect.none() for whatever type A the
    // caller asks for.
    override val appRatingEnvironment: AppRatingEnvironment = object : AppRatingEnvironment {
        override fun checkAppRatings(trigger: AppRatingsEvents.Trigger): Effect<Boolean> =
            Effect(true)

        override fun <A> appRatingsNoThanks(): Effect<A> =
            Effect.none()

        override fun <A> appRatingsRemindLater(): Effect<A> =
            Effect.none()

        override fun <A> appRatingsCompleted(): Effect<A> =
            Effect.none()

        override fun <A> trackWillSeeAppRating(
            funnelId: String,
            trigger: AppRatingsEvents.Trigger,
        ): Effect<A> =
            Effect.none()

        override fun <A> trackDidSeeAppRating(
            funnelId: String,
            willRate: AppRatingsEvents.Answer,
            trigger: AppRatingsEvents.Trigger,
        ): Effect<A> =
            Effect.none()

        override fun <A> trackDidCompleteAppRating(
            funnelId: String,
            success: Boolean,
            trigger: AppRatingsEvents.Trigger,
        ): Effect<A> =
            Effect.none()
    }

    // This returns an empty list rather than Effect.none(), so a search yields a result with zero
    // guilds whatever the query.
    override fun searchGuild(query: String): Effect<List<AxieGuild>> =
        Effect(emptyList())

    // Setting and deleting a guild both return Unit without reading walletAddress or guild.
    override fun setPlayerGuild(walletAddress: String, guild: AxieGuild): Effect<Unit> =
        Effect(Unit)

    override fun deletePlayerGuild(walletAddress: String, guild: AxieGuild): Effect<Unit> =
        Effect(Unit)

    // All tracking methods in this object are empty, so calls to them record nothing.
    override fun trackProfileProperty(walletAddress: String?) {}

    override fun trackUnlinkGuild(guild: AxieGuild) {}

    override fun trackGuildLinked(guild: AxieGuild) {}

    override fun trackOpenReport(
        walletId: String,
        name: String,
        matches: Int,
    ) {}

    // It returns Effect.none() for every wallet, page and pageSize, so no match list or summary is
    // produced.
    override fun getMatches(
        wallet: String,
        page: Int,
        pageSize: Int
    ): Effect<Pair<List<Match>, MatchesSummary>> =
        Effect.none()

    // This is the only suspend member. It always returns Result.failure wrapping a bare Exception
    // with no message, so callers receive the failure case.
    override suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport> =
        Result.failure(Exception())

    // Axie details, axie owner, player info, player axies, SLP summary and the SLP-to-USD ratio
    // all return Effect.none(), whatever arguments are passed.
    override fun getAxieDetails(axieId: String): Effect<AxieInfoBasics> =
        Effect.none()

    override fun trackDidTapAxieDetails(
        axieId: String,
        axieOwner: String,
        axieName: String,
        isOwnedAxie: Boolean,
        from: AxieDetailOrigin,
    ) {}

    override fun getAxieOwner(ownerId: String): Effect<PlayerInfo> =
        Effect.none()

    override fun getPlayerInfo(walletAddress: String): Effect<PlayerInfo> =
        Effect.none()

    override fun trackGuildProperty(guildName: String?) {}

    override fun getPlayerAxies(walletAddress: String): Effect<List<PlayerAxieBasics>> =
        Effect.none()

    override fun getSlpSummary(playerInfo: PlayerInfo): Effect<SLPSummary> =
        Effect.none()

    override fun trackDidUnlinkGameProfile(playerInfo: PlayerInfo) {}

    override fun observeSlpToUsdRatio(): Effect<Float> =
        Effect.none()

    @Suppress("EmptyFunctionBlock")
    override val shareEnvironment = object : ShareEnvironment {

        override fun fetchShareResource(
            walletId: String,
            period: SharePeriod
        ) =
            Effect.none<String>()

        // These are custom getters, not stored values. Each read builds a new
        // RootAnalyticsProvider over an empty list and calls createIoScheduler or
        // createMainScheduler again, unlike the outer schedulers.
        override val analyticsTracker: AnalyticsTracker
            get() = RootAnalyticsProvider(listOf())
        override val ioScheduler: Scheduler
            get() = createIoScheduler()
        override val mainScheduler: Scheduler
            get() = createMainScheduler()
    }

    // Both outer schedulers are created once, when failingFake builds the object, and are reused
    // on every read.
    override val ioScheduler: Scheduler = createIoScheduler()

    override val mainScheduler: Scheduler = createMainScheduler()
}
