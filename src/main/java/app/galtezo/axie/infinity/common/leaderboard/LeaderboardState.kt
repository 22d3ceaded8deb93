/*
 * Holds the leaderboard screen's state, the reducer that drives it, and builders for its
 * environment. FetchGuilds marks the guilds as Loading and starts an effect that calls
 * environment.fetchGuilds on the io scheduler. The result comes back on the main scheduler as
 * GuildsSuccess or GuildsError. The derived lists filter the loaded guilds by search text and
 * player count, then sort them by the chosen field. Choosing a guild builds a GuildDetailState
 * from the linked player and favorites, then sends FetchGuildDetails into the guild detail
 * reducer, which is pulled back through the route lens combined with
 * LeaderboardRoute.guildDetails.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.guilddetail.failingFake
import app.galtezo.axie.infinity.common.guilddetail.reducer
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler as defaultIoScheduler
import com.badoo.reaktive.scheduler.mainScheduler as defaultMainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.architecture.eraseToEffect

/**
 * linkedPlayerInfo and favoritePlayers have no defaults, so callers must supply them; both are
 * copied into every GuildDetailState built when a guild is opened.
 */
data class LeaderboardState(
    val linkedPlayerInfo: PlayerInfo?,
    val favoritePlayers: List<PlayerInfo>,
    val guilds: Resource<List<LeaderboardGuild>> = Resource.Idle,
    val sortingBy: SortingField = SortingField.MMR,
    val searchInput: String = "",
    val route: LeaderboardRoute? = null
) {
    val linkedWallet get() = linkedPlayerInfo?.walletAddress

    /**
     * Ranked guilds are those with at least five players; a guild with totalPlayers 5 appears here
     * and one with 4 appears in sortedUnrankedGuilds, so each matching guild lands in exactly one
     * of the two lists.
     */
    val sortedGuilds: List<LeaderboardGuild>
        get() = sortedGuildsFilteredBy {
            it.totalPlayers >= 5
        }

    val sortedUnrankedGuilds: List<LeaderboardGuild>
        get() = sortedGuildsFilteredBy {
            it.totalPlayers < 5
        }

    /**
     * Idle, Loading and Error all yield an empty list, so the screen shows nothing until a
     * GuildsSuccess arrives. The name match is a case-insensitive substring test, and an empty
     * searchInput matches every name because contains("") is true.
     */
    private fun sortedGuildsFilteredBy(
        condition: (LeaderboardGuild) -> Boolean
    ): List<LeaderboardGuild> {
        // guilds is a val, which lets the smart cast to Resource.Loaded expose data below.
        return if (guilds !is Resource.Loaded) emptyList() else {
            // The when is exhaustive, so adding a SortingField fails to compile until it is given
            // a selector lens.
            val selector = when (sortingBy) {
                SortingField.MMR -> LeaderboardGuild.averageMmr
                SortingField.SLP -> LeaderboardGuild.averageSlp
            }
            // With sortingBy MMR, guilds whose averageMmr values are 100, 80 and 90 come out in
            // the order 100, 90, 80.
            guilds.data
                .filter { it.name.contains(searchInput, ignoreCase = true) }
                .filter(condition)
                .sortedByDescending { selector.get(it) }
        }
    }

    enum class SortingField {
        MMR,
        SLP
    }

    /**
     * linkedPlayerInfo and favoritePlayers are left out of the partial state.
     */
    fun toPartialState() =
        PartialLeaderboardState(
            guilds = guilds,
            sortingBy = sortingBy,
            searchInput = searchInput,
            route = route
        )

    companion object {
        // Composed with LeaderboardRoute.guildDetails in the pullback below, so the detail reducer
        // reads and writes the state held inside the route.
        val route: Lens<LeaderboardState, LeaderboardRoute?>
            get() = Lens({ it.route }, { s, route -> s.copy(route = route) })
    }
}

val LeaderboardState.Companion.reducer: Reducer<LeaderboardState, LeaderboardAction, LeaderboardEnvironment>
    get() = Reducer.combine(
        Reducer { state, action, environment ->
            when(action) {
                // A FetchGuilds sent while a fetch is already running starts a second fetch,
                // because nothing here checks for Loading.
                LeaderboardAction.FetchGuilds -> {
                    val loadingState = state.copy(guilds = Resource.Loading)
                    val effect = Effect.suspendedResult { environment.fetchGuilds() }
                        .map { LeaderboardAction.GuildsSuccess(it) }
                        .catch { LeaderboardAction.GuildsError(it) }
                        .subscribeOn(environment.ioScheduler)
                        .observeOn(environment.mainScheduler)
                        .eraseToEffect()
                    withEffect(loadingState,effect)
                }
                is LeaderboardAction.GuildsSuccess -> {
                    val loadedState = state.copy(guilds = Resource.Loaded(action.data))
                    withNoEffect(loadedState)
                }
                is LeaderboardAction.GuildsError -> {
                    // Any previously loaded list is dropped, so both derived guild lists turn
                    // empty on error.
                    val errorState = state.copy(guilds = Resource.Error)
                    withNoEffect(errorState)
                }
                is LeaderboardAction.SetSortingField -> {
                    val newState = state.copy(sortingBy = action.field)
                    withNoEffect(newState)
                }
                is LeaderboardAction.ChangeSearchInput -> {
                    val newState = state.copy(searchInput = action.input)
                    withNoEffect(newState)
                }
                is LeaderboardAction.SetRoute -> {
                    // A null tag closes the detail screen. A GuildDetails tag replaces whatever
                    // route was set before with a fresh detail state.
                    when(val tag = action.routeTag) {
                        is LeaderboardRoute.Tag.GuildDetails -> {
                            val newState = state.copy(
                                route = LeaderboardRoute.GuildDetails(
                                    GuildDetailState(tag.guild,state.linkedPlayerInfo,state.favoritePlayers)
                                )
                            )
                            // Opening the detail screen immediately asks it to load its data
                            val enterDetail = LeaderboardAction
                                .guildDetail
                                .embed(GuildDetailAction.FetchGuildDetails)
                            // The fetch is sent as an effect rather than reduced here, so it
                            // reaches the pulled-back detail reducer only after the new route is
                            // in state.
                            withEffect(newState, Effect(enterDetail))
                        }
                        null -> {
                            val newState = state.copy(route = null)
                            withNoEffect(newState)
                        }
                    }
                }
                is LeaderboardAction.GuildDetails -> {
                    // Detail actions are left to the second reducer in the combine, which maps
                    // them onto the route's GuildDetailState.
                    withNoEffect(state)
                }
            }
        },
        GuildDetailState.reducer.pullback(
            LeaderboardState.route.asOptional() + LeaderboardRoute.guildDetails,
            LeaderboardAction.guildDetail
        ) { it.guildDetailEnvironment }
    )

/**
 * The schedulers default to Reaktive's io and main schedulers and can be overridden. Guild
 * fetching is delegated to the repository's leaderboard call.
 */
fun LeaderboardEnvironment.Companion.production(
    ioScheduler: Scheduler = defaultIoScheduler,
    mainScheduler: Scheduler = defaultMainScheduler,
    guildDetailEnvironment: GuildDetailEnvironment,
    guildRepository: AxieGuildRepository
): LeaderboardEnvironment = LeaderboardEnvironment(
    ioScheduler,
    mainScheduler,
    guildDetailEnvironment
) { guildRepository.getGuildsLeaderboard() }

/**
 * Returns five fixed guilds through the same fetch path, and uses the failing fake for the guild
 * detail environment.
 */
fun LeaderboardEnvironment.Companion.fake(): LeaderboardEnvironment = LeaderboardEnvironment(
    defaultIoScheduler,
    defaultMainScheduler,
    GuildDetailEnvironment.failingFake()
) {
    Result.success(
        listOf(
            LeaderboardGuild(AxieGuild(1, "Sample", "SMP", null, AxieGuild.SocialLinks()), 100L, 2L, 6L, 0L),
            LeaderboardGuild(AxieGuild(2, "Sample1", "SMP1", null, AxieGuild.SocialLinks()), 90L, 12L, 13L, 0L),
            LeaderboardGuild(AxieGuild(3, "Sample2", "SMP2", null, AxieGuild.SocialLinks()), 80L, 3L, 8L, 0L),
            LeaderboardGuild(AxieGuild(4, "Sample3", "SMP3", null, AxieGuild.SocialLinks()), 50L, 20L, 15L, 0L),
            LeaderboardGuild(AxieGuild(5, "Sample4", "SMP4", null, AxieGuild.SocialLinks()), 60L, 2L, 2L, 0L)
        )
    )
}
