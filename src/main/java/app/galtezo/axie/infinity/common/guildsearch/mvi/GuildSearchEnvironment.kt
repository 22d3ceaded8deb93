/*
 * Declares the side effects guild search depends on: a query search, setting or deleting a
 * wallet's guild, and link tracking, the first three returned as Effect values.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

import com.galtezo.mgframework.architecture.Effect

import kotlin.Unit

interface GuildSearchEnvironment {

    fun searchGuild(query: String): Effect<List<AxieGuild>>

    fun setPlayerGuild(
        walletAddress: String,
        guild: AxieGuild
    ): Effect<Unit>

    fun deletePlayerGuild(
        walletAddress: String,
        guild: AxieGuild
    ): Effect<Unit>

    fun trackGuildLinked(guild: AxieGuild)

    companion object

}
