/*
 * Holds the result of confirming a guild choice; Success carries a name.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

sealed class GuildConfirmState {
    object Idle : GuildConfirmState()
    data class Success(val name: String) : GuildConfirmState()
    object Error : GuildConfirmState()
}
